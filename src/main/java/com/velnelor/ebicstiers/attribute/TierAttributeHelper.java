/*
 * Reads one tier stat from stacks and sums it over a chosen set of slots: both hands, the main
 * hand, four armor slots, or armor plus both hands. Every path ends in getValue, which gives 0
 * when method_7960 is true and otherwise asks the stack's GEAR_TIER component.
 */
package com.velnelor.ebicstiers.attribute;

import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Read tier component values from items on a player or entity.
 */
public final class TierAttributeHelper {
    private TierAttributeHelper() {
    }

    public static TierDataComponent get(class_1799 stack) {
        // Stacks without a GEAR_TIER component fall back to TierDataComponent.COMMON rather than
        // null.
        return stack.method_58695(ModComponents.GEAR_TIER, TierDataComponent.COMMON);
    }

    public static double getHeld(class_1657 player, TierAttribute attribute) {
        return getValue(player.method_6047(), attribute)
            + getValue(player.method_6079(), attribute);
    }

    public static double getMainHand(class_1309 entity, TierAttribute attribute) {
        return getValue(entity.method_6047(), attribute);
    }

    public static double getArmorSum(class_1309 entity, TierAttribute attribute) {
        double sum = 0.0;
        // The four slot values are added as they are, so a stat present on several pieces stacks
        // linearly.
        for (class_1304 slot : new class_1304[] {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        }) {
            sum += getValue(entity.method_6118(slot), attribute);
        }
        return sum;
    }

    public static double getEquippedSum(class_1309 entity, TierAttribute attribute) {
        return getArmorSum(entity, attribute)
            + getValue(entity.method_6047(), attribute)
            + getValue(entity.method_6079(), attribute);
    }

    public static double getValue(class_1799 stack, TierAttribute attribute) {
        if (stack.method_7960()) {
            return 0.0;
        }
        return get(stack).getValue(attribute);
    }
}
