package com.velnelor.ebicstiers.attribute;

import net.minecraft.class_12123;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

/**
 * Grip strength: adds a percent of the kinetic weapon's delay (in ticks).
 */
public final class GripStrengthHelper {
    private GripStrengthHelper() {
    }

    /**
     * Extra ticks are a share of the weapon's own delay, e.g. delay 20 and 0.5 give 10.
     */
    public static int extraDelayTicks(class_1799 weapon) {
        double pct = TierAttributeHelper.getValue(weapon, TierAttribute.GRIP_STRENGTH);
        if (pct <= 0) return 0;

        class_12123 kinetic = weapon.method_58694(class_9334.field_63632);
        // A weapon without this component gets no extra delay, whatever its tier says.
        if (kinetic == null) return 0;

        return (int) Math.round(kinetic.comp_4957() * pct);
    }

    /**
     * The base comes from the passed component, while the extra is read from the weapon's own
     * component.
     */
    public static int effectiveDelayTicks(class_12123 kinetic, class_1799 weapon) {
        return kinetic.comp_4957() + extraDelayTicks(weapon);
    }

    /**
     * Scale vanilla use time so progress completes at the effective delay time.
     */
    public static float scaledUseTimeForRender(float vanillaUseTime, class_12123 kinetic, class_1799 weapon) {
        int base = kinetic.comp_4957();
        int effective = effectiveDelayTicks(kinetic, weapon);
        // Without extra delay, or with no use time yet, the vanilla value passes through
        // unchanged.
        if (effective <= base || vanillaUseTime <= 0.0f) {
            return vanillaUseTime;
        }
        // Float math, e.g. use time 15 with base 20 and effective 30 gives 10, so progress fills
        // at 30 ticks.
        return vanillaUseTime * base / effective;
    }
}
