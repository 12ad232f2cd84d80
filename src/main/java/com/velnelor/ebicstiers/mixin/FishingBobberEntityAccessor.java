package com.velnelor.ebicstiers.mixin;

import net.minecraft.class_1536;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accesses the fishing bobber's private wait-time reduction field so the
 * tier luring bonus can be added to it.
 */
@Mixin(class_1536.class)
public interface FishingBobberEntityAccessor {
    /**
     * Getter and setter name the same field.
     */
    @Accessor("field_7168")
    int ebicsTiers$getWaitTimeReductionTicks();

    @Accessor("field_7168")
    @Mutable
    void ebicsTiers$setWaitTimeReductionTicks(int value);
}
