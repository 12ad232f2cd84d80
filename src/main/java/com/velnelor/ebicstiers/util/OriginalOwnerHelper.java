package com.velnelor.ebicstiers.util;

import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.jspecify.annotations.Nullable;

/** Resolves and stamps gear with its original owner. */
public final class OriginalOwnerHelper {

    private OriginalOwnerHelper() {}

    /**
     * Resolves the effective original owner: existing name if present, else the player's
     * current name.
     */
    public static @Nullable String resolveForRoll(class_1799 stack, @Nullable class_3222 player) {
        if (stack.method_57826(ModComponents.GEAR_TIER)) {
            String existing = stack.method_58694(ModComponents.GEAR_TIER).originalOwner();
            // A null or blank stored name counts as absent, so the player's current name is used
            // instead.
            if (existing != null && !existing.isBlank()) return existing;
        }
        // Null only when no stored owner exists and no player is given.
        return player != null ? player.method_5477().getString() : null;
    }

    /**
     * Stamps the current player's name onto the stack's original-owner field if not already
     * set. No-op if the field is present or the stack has no tier data.
     */
    public static void stampIfAbsent(class_1799 stack, class_3222 player) {
        if (!stack.method_57826(ModComponents.GEAR_TIER)) return;
        TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
        if (data.originalOwner() != null && !data.originalOwner().isBlank()) return;
        String owner = player.method_5477().getString();
        // The component is replaced whole; tier, rolls and locked carry over unchanged and only
        // the owner is filled in.
        stack.method_57379(ModComponents.GEAR_TIER,
                new TierDataComponent(data.tier(), data.rolls(), data.locked(), owner));
    }
}
