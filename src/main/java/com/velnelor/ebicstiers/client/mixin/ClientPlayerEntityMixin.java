/*
 * Replaces the float result of class_746.method_75410 with
 * ShieldingSpeedHelper.adjustBlockingSpeedMultiplier, applied to that result and the stack
 * returned by method_62821. The original value is kept when method_6039 is false, or when that
 * stack is null or method_7960 reports true.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.attribute.ShieldingSpeedHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @Inject(method = "method_75410", at = @At("RETURN"), cancellable = true)
    private void ebicsTiers$shieldingSpeed(CallbackInfoReturnable<Float> cir) {
        class_746 player = (class_746) (Object) this;
        if (!player.method_6039()) {
            return;
        }
        class_1799 shield = player.method_62821();
        if (shield == null || shield.method_7960()) {
            return;
        }
        // Injecting at RETURN with cancellable set lets setReturnValue override the value already
        // computed, so the helper scales the original result instead of recomputing it.
        cir.setReturnValue(ShieldingSpeedHelper.adjustBlockingSpeedMultiplier(cir.getReturnValue(), shield));
    }
}
