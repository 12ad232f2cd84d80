/*
 * Recolours the name that class_329.method_1749 builds for the held item, using the configured
 * tier colour. The ModifyVariable handler intercepts the first class_5250 local as it is stored;
 * when the shadowed field_2031 stack carries GEAR_TIER, it swaps that local for a new coloured
 * copy.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.component.ModComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_329;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Shadow
    private class_1799 field_2031;

    @ModifyVariable(method = "method_1749", at = @At("STORE"), ordinal = 0)
    private class_5250 ebicsTiers$colorHeldItemName(class_5250 name) {
        // A stack that is null, reports method_7960, or lacks the component keeps the original
        // name object.
        if (field_2031 == null || field_2031.method_7960() || !field_2031.method_57826(ModComponents.GEAR_TIER)) {
            return name;
        }

        int color = ClientModConfig.get().getColorRgb(field_2031.method_58694(ModComponents.GEAR_TIER).tier());
        // The copy is built from name.getString(), so only the plain text carries over. It then
        // gets the tier colour through method_36139 and takes only the original style's
        // method_10966 value through method_10978; other parts of name's style are not copied.
        return class_2561.method_43470(name.getString()).method_27694(style -> style.method_36139(color).method_10978(name.method_10866().method_10966()));
    }
}
