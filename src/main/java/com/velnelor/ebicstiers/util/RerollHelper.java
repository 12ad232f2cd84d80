package com.velnelor.ebicstiers.util;

import com.velnelor.ebicstiers.advancement.AdvancementHelper;
import com.velnelor.ebicstiers.item.ModItems;
import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

/** Validates and applies reroll operations for tierable gear. */
public final class RerollHelper {

    private RerollHelper() {}

    /**
     * Returns {@code true} if {@code template} is a reroll template, {@code gear} is tierable,
     * and {@code material} is the required reroll material.
     */
    public static boolean isRerollSetup(class_1799 template, class_1799 gear, class_1799 material) {
        // Each empty check comes before its item check, so an empty stack in any slot fails the
        // setup whatever its item.
        return !template.method_7960()
                && template.method_31574(ModItems.REROLL_TEMPLATE)
                && !gear.method_7960()
                && TierableItemRegistry.isTierable(gear.method_7909())
                && !material.method_7960()
                && material.method_31574(class_1802.field_27063);
    }

    /**
     * Returns a preview of the gear for a reroll, without applying any rolls. The preview is
     * an unchanged copy of {@code gear}.
     */
    public static class_1799 createRerollPreview(class_1799 gear) {
        // The reroll outcome is random, so the preview only shows the current gear.
        return gear.method_7972();
    }

    /**
     * Applies a reroll to {@code stack}.
     */
    public static void applyReroll(class_1799 stack, class_5819 random) {
        // No player is passed here, so no advancement criterion is notified for this reroll.
        TierRoller.reroll(stack, random);
    }

    /**
     * Applies a reroll, then notifies the advancement criterion for the player.
     */
    public static void applyReroll(class_1799 stack, class_5819 random, class_3222 player) {
        TierRoller.reroll(stack, random, player);
        // Called after the reroll, so the criterion receives the stack as it stands once the
        // reroll has run.
        AdvancementHelper.onRerollCompleted(player, stack);
    }
}
