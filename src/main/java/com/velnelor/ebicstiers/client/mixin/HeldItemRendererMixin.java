/*
 * Replaces the float constant 20.0F in class_759.method_3228 with a per-item value from
 * ChargeTimeHelper.getBowDrawTicks. The slice limits the change to constants that appear between
 * the second and third calls to class_1799.method_7935 (the ordinals 1 and 2 are zero-based), so
 * any 20.0F elsewhere in the method keeps its value.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.attribute.ChargeTimeHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Slice;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @ModifyConstant(
            method = "method_3228",
            constant = @Constant(floatValue = 20.0F),
            slice = @Slice(
                    from = @At(
                            value = "INVOKE",
                            target = "Lnet/minecraft/class_1799;method_7935(Lnet/minecraft/class_1309;)I",
                            ordinal = 1
                    ),
                    to = @At(
                            value = "INVOKE",
                            target = "Lnet/minecraft/class_1799;method_7935(Lnet/minecraft/class_1309;)I",
                            ordinal = 2
                    )
            )
    )
    private float ebicsTiers$bowDrawTicks(
            float vanillaDrawTicks,
            class_742 player,
            float tickProgress,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress
    ) {
        // The incoming constant is ignored, so every stack reaching this point is timed by the
        // helper. The parameters after vanillaDrawTicks capture method_3228's own arguments, which
        // is how the handler gets item.
        return ChargeTimeHelper.getBowDrawTicks(item);
    }
}
