/*
 * Applies a fishing rod's tier bonuses to the bobber it throws. The constructor hook runs at TAIL,
 * after the constructor has set its own wait reduction and velocity. It adds the luring ticks,
 * then scales the velocity by the casting multiplier. A separate hook scales the 0.1 constant in
 * method_6954 by the reeling multiplier, and the rod lookup and all three values come from
 * FishingRodHelper.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.FishingRodHelper;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1536.class)
public abstract class FishingBobberEntityMixin {

    @Inject(method = "<init>(Lnet/minecraft/class_1657;Lnet/minecraft/class_1937;II)V", at = @At("TAIL"))
    private void ebicsTiers$applyRodTierBonuses(class_1657 thrower,
                                           class_1937 world,
                                           int luckBonus,
                                           int waitTimeReductionTicks,
                                           CallbackInfo ci) {
        class_1799 rod = FishingRodHelper.getRodStack(thrower);

        // ─── LURING_SPEED ─────────────────────────────────────────────
        // Add the tier's flat tick reduction on top of the vanilla value.
        int tierLuring = FishingRodHelper.luringWaitReductionTicks(rod);
        // Only positive amounts are added, so a zero or negative result never lowers the vanilla
        // reduction. For example, 20 tier ticks on a field of 0 gives 20.
        if (tierLuring > 0) {
            FishingBobberEntityAccessor accessor = (FishingBobberEntityAccessor) this;
            // The write works because the setter in FishingBobberEntityAccessor is marked
            // @Mutable.
            accessor.ebicsTiers$setWaitTimeReductionTicks(accessor.ebicsTiers$getWaitTimeReductionTicks() + tierLuring);
        }

        // ─── CASTING ──────────────────────────────────────────────────
        // Scale the initial cast velocity after construction.
        double multiplier = FishingRodHelper.castingMultiplier(rod);
        // A multiplier of exactly 1.0 skips the velocity read and write.
        if (multiplier != 1.0) {
            class_1536 bobber = (class_1536) (Object) this;
            class_243 velocity = bobber.method_18798();
            bobber.method_18799(velocity.method_1021(multiplier));
        }
    }

    @ModifyConstant(method = "method_6954", constant = @Constant(doubleValue = 0.1d))
    private double ebicsTiers$boostReelingForce(double original) {
        class_1799 rod = FishingRodHelper.getRodStack((class_1536) (Object) this);
        // There is no 1.0 shortcut here: the product is returned on every call. A multiplier of
        // 1.5 turns 0.1 into about 0.15, and a multiplier of 1.0 leaves 0.1.
        return original * FishingRodHelper.reelingMultiplier(rod);
    }

}
