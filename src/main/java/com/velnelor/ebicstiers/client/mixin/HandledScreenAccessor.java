/*
 * Mixin accessor that exposes field_2776 and field_2800 of class_465 as int getters, read by
 * casting a class_465 instance to this interface.
 */
package com.velnelor.ebicstiers.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2776")
    int ebicsTiers$getScreenX();

    @Accessor("field_2800")
    int ebicsTiers$getScreenY();
}
