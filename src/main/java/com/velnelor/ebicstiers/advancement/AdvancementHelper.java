/*
 * Grants this mod's rarity advancements to a player by completing a named criterion on them. Each
 * public entry point first completes the impossible criterion of the root advancement. It then
 * completes the obtained criterion on advancements chosen by the item's tier or by a reroll. All
 * grants go through grantCriterion, which looks the advancement up on the server and only logs a
 * warning when it is absent.
 */
package com.velnelor.ebicstiers.advancement;

import com.velnelor.ebicstiers.EbicsTiersMod;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.tier.Tier;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public final class AdvancementHelper {
    private static final String OBTAINED = "obtained";
    private static final String ROOT = "impossible";

    private AdvancementHelper() {
    }

    public static void unlockTab(class_3222 player) {
        grantCriterion(player, id("rarities/root"), ROOT);
    }

    /**
     * Does nothing when the item isn't registered as tierable or the stack has no GEAR_TIER
     * component, and in that case the tab is not unlocked either.
     */
    public static void onTierObtained(class_3222 player, class_1799 stack) {
        if (!TierableItemRegistry.isTierable(stack.method_7909())) {
            return;
        }
        TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
        if (data == null) {
            return;
        }
        onTierObtained(player, data.tier());
    }

    public static void onTierObtained(class_3222 player, Tier tier) {
        unlockTab(player);
        // The switch expression has no default arm, so each Tier constant needs its own case here.
        class_2960 advancementId = switch (tier) {
            case COMMON -> id("rarities/commoner");
            case UNCOMMON -> id("rarities/uncommoner");
            case RARE -> id("rarities/rarity");
            case EPIC -> id("rarities/epic_ebic");
            case LEGENDARY -> id("rarities/stuff_of_legends");
            case MYTHICAL -> id("rarities/mythless");
        };
        grant(player, advancementId);
    }

    public static void onRerollCompleted(class_3222 player, class_1799 stack) {
        unlockTab(player);
        // This is granted before the tier checks, so any completed reroll earns it, even on a
        // stack that is not tierable.
        grant(player, id("rarities/reroll"));
        if (!TierableItemRegistry.isTierable(stack.method_7909())) {
            return;
        }
        TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
        if (data == null) {
            return;
        }
        // A LEGENDARY result earns one extra advancement and a MYTHICAL result earns two. For
        // example, a MYTHICAL reroll grants reroll, lets_go_gambling and i_cant_stop_winning.
        if (data.tier() == Tier.LEGENDARY || data.tier() == Tier.MYTHICAL) {
            grant(player, id("rarities/lets_go_gambling"));
        }
        if (data.tier() == Tier.MYTHICAL) {
            grant(player, id("rarities/i_cant_stop_winning"));
        }
    }

    private static void grant(class_3222 player, class_2960 advancementId) {
        grantCriterion(player, advancementId, OBTAINED);
    }

    private static void grantCriterion(class_3222 player, class_2960 advancementId, String criterion) {
        // A player whose world is not a class_3218 gets nothing, and the call returns silently.
        if (!(player.method_51469() instanceof class_3218 world)) {
            return;
        }
        MinecraftServer server = world.method_8503();
        class_8779 entry = server.method_3851().method_12896(advancementId);
        // An id the server does not know is logged and skipped rather than thrown.
        if (entry == null) {
            EbicsTiersMod.LOGGER.warn("Missing advancement {}", advancementId);
            return;
        }
        class_2985 tracker = player.method_14236();
        tracker.method_12878(entry, criterion);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(EbicsTiersMod.MOD_ID, path);
    }
}
