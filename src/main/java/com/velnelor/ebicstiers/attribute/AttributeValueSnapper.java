/*
 * Rounds positive amounts for four attributes to a fixed step with a floor, and passes all others
 * through unchanged. snapEffectiveValue works directly on flat amounts. snapStoredValue first
 * converts a stored value to its effective amount through AttributeApplicator, snaps it, and for
 * PERCENT_OF_BASE attributes divides by the same kind of base to return a snapped fraction.
 */
package com.velnelor.ebicstiers.attribute;

import com.velnelor.ebicstiers.tier.GearCategory;

import net.minecraft.class_1799;

/**
 * Snaps rolled attribute values to fixed increments.
 */
public final class AttributeValueSnapper {

    /**
     * Example with armor (minimum 1.0, step 0.5): 2.3 rounds to 2.5, while 0.2 rounds to 0.0 and
     * is then raised to 1.0. Non-positive input gives 0.0.
     */
    private record SnapRule(double minimum, double step) {
        double snap(double effective) {
            if (effective <= 0.0) {
                return 0.0;
            }
            double snapped = Math.round(effective / step) * step;
            if (snapped < minimum) {
                snapped = minimum;
            }
            return snapped;
        }
    }

    private AttributeValueSnapper() {
    }

    /**
     * Snaps a stored rolled attribute value.
     *
     * @param categoryOverride reference gear category for PERCENT_OF_BASE effective base;
     *                         null uses the stack's item
     */
    public static double snapStoredValue(class_1799 stack, TierAttribute attribute, double storedValue,
                                         GearCategory categoryOverride) {
        // Zero or negative stored values are returned as they are.
        if (storedValue <= 0.0) {
            return storedValue;
        }
        SnapRule rule = snapRule(attribute);
        if (rule == null) {
            return storedValue;
        }

        // effectiveAmount already snaps, and snapping a snapped value again changes nothing.
        double effective = AttributeApplicator.effectiveAmount(stack, attribute, storedValue);
        double snappedEffective = rule.snap(effective);

        if (attribute.getScaling() == TierAttribute.ScalingType.PERCENT_OF_BASE) {
            double base = AttributeApplicator.effectiveBaseForPercent(stack, attribute, categoryOverride);
            // A zero base would make the division undefined, so the value is returned unsnapped.
            if (base <= 0.0) {
                return storedValue;
            }
            return snappedEffective / base;
        }
        return snappedEffective;
    }

    /**
     * Snaps an effective (non-percent) stat value for {@link AttributeApplicator}.
     */
    public static double snapEffectiveValue(class_1799 stack, TierAttribute attribute, double effective) {
        if (effective <= 0.0) {
            return effective;
        }
        SnapRule rule = snapRule(attribute);
        if (rule == null) {
            return effective;
        }
        return rule.snap(effective);
    }

    /**
     * Only these four attributes are snapped; null means no rounding.
     */
    private static SnapRule snapRule(TierAttribute attribute) {
        return switch (attribute) {
            case ARMOR_POINTS -> new SnapRule(1.0, 0.5);
            case MAX_HEALTH -> new SnapRule(1.0, 1.0);
            case ARMOR_TOUGHNESS -> new SnapRule(0.5, 0.5);
            case OXYGEN_BONUS -> new SnapRule(1.0, 1.0);
            default -> null;
        };
    }
}
