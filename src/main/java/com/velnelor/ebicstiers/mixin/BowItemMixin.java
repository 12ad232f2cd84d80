package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.ChargeTimeHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects the bow's pull-progress call so progress is computed by
 * {@link ChargeTimeHelper#getBowPullProgress}, which accounts for the
 * bow's tier charge-time bonus.
 */
@Mixin(class_1753.class)
public abstract class BowItemMixin {

    /**
     * Replaces only the pull-progress call inside this method; other callers of that method keep
     * vanilla progress.
     */
    @Redirect(method = "method_7840", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1753;method_7722(I)F"))
    private float ebicsTiers$scaledPullProgress(
            int useTicks,
            class_1799 bow,
            class_1937 world,
            class_1309 user,
            int remainingUseTicks) {
        // The tick count the vanilla call would have received is passed through along with the bow
        // stack.
        return ChargeTimeHelper.getBowPullProgress(useTicks, bow);
    }
}
