package com.velnelor.ebicstiers.event;

import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1799;

/**
 * Tier reset — forces the COMMON tier onto outputs built from more than
 * one tierable input.
 *
 * <p>Two helpers exposed here:
 * <ul>
 *   <li>{@link #hasMultipleTierableInputs(Iterable)} — predicate.</li>
 *   <li>{@link #forceCommonIfNeeded(class_1799, Iterable)} — applies COMMON
 *       when the output is tierable and the inputs meet the multi-tierable
 *       threshold; no-op for non-tierable outputs.</li>
 * </ul>
 */
public final class TierResetEvents {

    /**
     * Static helpers only; never instantiated.
     */
    private TierResetEvents() {}

    /**
     * Register reset hooks. Callers such as the crafting mixins
     * invoke {@link #forceCommonIfNeeded(class_1799, Iterable)} directly.
     */
    public static void register() {
        // No fabric-event registrations here; resets are wholly mixin-driven.
    }

    /**
     * Whether the inputs contain two or more non-empty tierable items.
     */
    public static boolean hasMultipleTierableInputs(Iterable<class_1799> inputs) {
        // Empty and non-tierable inputs are skipped. One tierable input plus any number of others
        // returns false.
        int tierableCount = 0;
        for (class_1799 input : inputs) {
            if (input.method_7960()) continue;
            if (TierableItemRegistry.isTierable(input.method_7909())) {
                // Stops at the second tierable match without scanning the remaining inputs.
                if (++tierableCount >= 2) return true;
            }
        }
        // Also reached when the inputs are empty.
        return false;
    }

    /**
     * Apply COMMON to the output when (a) the output is tierable and
     * (b) the supplied inputs meet the multi-tierable threshold.
     */
    public static void forceCommonIfNeeded(
            class_1799 output,
            Iterable<class_1799> inputs) {

        // An empty or non-tierable output is never touched, whatever the inputs are.
        if (output.method_7960() || !TierableItemRegistry.isTierable(output.method_7909())) return;
        if (hasMultipleTierableInputs(inputs)) {
            TierRoller.forceCommon(output);
        }
    }

}
