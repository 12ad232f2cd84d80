package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.ChargeTimeHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reduces the crossbow pull time based on the crossbow's tier charge-time
 * bonus.
 */
@Mixin(class_1764.class)
public abstract class CrossbowItemMixin {

    /**
     * Runs at the RETURN of the pull-time computation so the vanilla result
     * is adjusted after it has been computed.
     */
    @Inject(method = "method_7775", at = @At("RETURN"), cancellable = true)
    private static void ebicsTiers$reducePullTime(
            class_1799 stack, class_1309 shooter,
            CallbackInfoReturnable<Integer> cir) {
        // Leave the vanilla value untouched when there is no reduction.
        if (ChargeTimeHelper.clampedReduction(stack) > 0.0) {
            // Unboxes the vanilla tick count, which is already computed at RETURN.
            int baseTime = cir.getReturnValue();
            // The reduced tick count replaces the vanilla one.
            int reducedTime = ChargeTimeHelper.getCrossbowPullTicks(stack, baseTime);
            cir.setReturnValue(reducedTime);
        }
    }
}
