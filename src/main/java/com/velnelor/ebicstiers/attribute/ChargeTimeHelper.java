package com.velnelor.ebicstiers.attribute;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * Applies {@link TierAttribute#CHARGE_TIME} to bow and crossbow draw timing.
 */
public final class ChargeTimeHelper {

    /** Vanilla bow full draw duration in ticks (1.0 seconds). */
    public static final int VANILLA_BOW_DRAW_TICKS = 20;

    /** Maximum charge time reduction. */
    private static final double MAX_CHARGE_TIME_REDUCTION = 0.75;

    /** Fastest allowed full-charge draw in ticks. */
    private static final int MIN_DRAW_TICKS = 5;

    private ChargeTimeHelper() {
    }

    /**
     * @return charge time reduction in [0, 0.75]
     */
    public static double clampedReduction(class_1799 weapon) {
        // Negative values clamp to 0, so a draw is never lengthened.
        return Math.min(MAX_CHARGE_TIME_REDUCTION,
                Math.max(0.0, TierAttributeHelper.getValue(weapon, TierAttribute.CHARGE_TIME)));
    }

    /**
     * Full draw duration in ticks for this weapon.
     */
    public static int getBowDrawTicks(class_1799 bow) {
        double reduction = clampedReduction(bow);
        // Floors the scaled draw. Example: reduction 0.3 gives 20 × 0.7 = 14 ticks. The full 0.75
        // gives exactly 5.
        return Math.max(MIN_DRAW_TICKS,
                class_3532.method_15357(VANILLA_BOW_DRAW_TICKS * (1.0 - reduction)));
    }

    /**
     * Bow charge progress (0.0–1.0), matching vanilla's easing with scaled draw time.
     */
    public static float getBowPullProgress(int useTicks, class_1799 bow) {
        // drawTicks is at least 5, so there is no division by zero. Example: 7 of 14 ticks gives p
        // = 0.5, and (0.25 + 1) / 3 ≈ 0.417.
        float drawTicks = getBowDrawTicks(bow);
        float progress = useTicks / drawTicks;
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        return Math.min(1.0F, progress);
    }

    /**
     * Scaled full-charge tick count for crossbows.
     */
    public static int getCrossbowPullTicks(class_1799 crossbow, int vanillaPullTicks) {
        double reduction = clampedReduction(crossbow);
        // Example: 25 vanilla ticks with reduction 0.2 gives 20. Very short vanilla pulls are
        // raised to 5.
        return Math.max(MIN_DRAW_TICKS,
                class_3532.method_15357(vanillaPullTicks * (1.0 - reduction)));
    }

    /**
     * Use duration rescaled to the vanilla 20-tick draw for first-person model progress.
     */
    public static float getBowModelUseDuration(int useTicks, class_1799 bow) {
        // Example: 7 of a 14-tick draw maps to 10 of 20, so the model reaches full pull at the
        // shortened draw.
        return (float) useTicks / getBowDrawTicks(bow) * VANILLA_BOW_DRAW_TICKS;
    }
}
