/*
 * Moves the movement multiplier used while blocking toward 1 by the SHIELDING_SPEED share of the
 * remaining gap.
 */
package com.velnelor.ebicstiers.attribute;

import net.minecraft.class_1799;

/**
 * Shielding speed percent of effect.
 */
public final class ShieldingSpeedHelper {
    private ShieldingSpeedHelper() {
    }

    public static float adjustBlockingSpeedMultiplier(float vanillaMultiplier, class_1799 shield) {
        double pct = TierAttributeHelper.getValue(shield, TierAttribute.SHIELDING_SPEED);
        if (pct <= 0) return vanillaMultiplier;

        float movementScale = 1f - vanillaMultiplier;
        // Example: vanilla 0.2 with 0.5 gives 0.2 + 0.8 * 0.5 = 0.6; the result is capped at 1.
        return Math.min(1f, vanillaMultiplier + movementScale * (float) pct);
    }
}
