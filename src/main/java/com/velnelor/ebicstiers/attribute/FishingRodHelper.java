/*
 * Turns the tier values for luring, reeling and casting on a held stack matching item field_8378
 * into a wait reduction in ticks or into multipliers. Each stat is read through
 * TierAttributeHelper.getValue on the stack that getRodStack finds for a bobber's owner or for a
 * player.
 */
package com.velnelor.ebicstiers.attribute;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Fishing rod stat helpers.
 */
public final class FishingRodHelper {
    /**
     * Scale for LURING_SPEED: a value of 0.25 gives round(0.25 * 300) = 75 ticks off the wait.
     */
    public static final double LURE_REFERENCE_TICKS = 300.0;

    private FishingRodHelper() {
    }

    public static int luringWaitReductionTicks(class_1799 rod) {
        double pct = TierAttributeHelper.getValue(rod, TierAttribute.LURING_SPEED);
        // Zero or negative values give no reduction, so the result is never negative.
        if (pct <= 0) return 0;
        return (int) Math.round(pct * LURE_REFERENCE_TICKS);
    }

    public static double reelingMultiplier(class_1799 rod) {
        return 1.0 + TierAttributeHelper.getValue(rod, TierAttribute.REELING_FORCE);
    }

    public static double castingMultiplier(class_1799 rod) {
        return 1.0 + TierAttributeHelper.getValue(rod, TierAttribute.CASTING_DISTANCE);
    }

    public static class_1799 getRodStack(class_1536 bobber) {
        class_1657 player = bobber.method_6947();
        // With no owner from method_6947, the same fallback stack used when no hand matches is
        // returned.
        if (player == null) {
            return class_1799.field_8037;
        }
        return getRodStack(player);
    }

    public static class_1799 getRodStack(class_1657 player) {
        class_1799 main = player.method_6047();
        // The method_6047 stack is checked first, so if both hands match, the method_6079 stack is
        // ignored.
        if (main.method_31574(class_1802.field_8378)) {
            return main;
        }
        class_1799 off = player.method_6079();
        if (off.method_31574(class_1802.field_8378)) {
            return off;
        }
        return class_1799.field_8037;
    }
}
