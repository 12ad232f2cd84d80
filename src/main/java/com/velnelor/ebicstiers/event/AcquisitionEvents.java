package com.velnelor.ebicstiers.event;

import com.velnelor.ebicstiers.advancement.AdvancementHelper;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;
import com.velnelor.ebicstiers.util.OriginalOwnerHelper;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jspecify.annotations.Nullable;

/**
 * Wires up the mod's acquisition events — every event whose job is to roll
 * a tier onto a freshly-obtained tierable stack.
 *
 * <p>Hooks registered here:
 * <ul>
 *   <li><strong>Entity load</strong> — item entities appearing in the world.</li>
 *   <li><strong>Loot drop modification</strong> — stacks generated from loot
 *       tables.</li>
 * </ul>
 *
 * <p>The static helpers are used by mixins that hand stacks to players
 * directly, e.g. crafting result slots.
 */
public final class AcquisitionEvents {

    /**
     * Holds only static hooks and helpers, so it is never instantiated.
     */
    private AcquisitionEvents() {}

    /**
     * Register the entity-load and loot-drop acquisition hooks. Every event
     * here ultimately bottoms out at {@link TierRoller} or
     * {@link #rollIfNeeded(class_1799, class_5819, class_1657)}.
     */
    public static void register() {
        // ─── Entity-load ─────────────────────────────────────────────────
        // Fires for every item entity that materialises in the world.
        // needsRoll(...) decides whether the stack still needs a tier.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Only this entity type is handled; every other loaded entity passes through
            // untouched.
            if (entity instanceof class_1542 itemEntity) {
                class_1799 stack = itemEntity.method_6983();
                // Stacks that already carry a tier are left alone, so reloading a chunk never
                // re-rolls a dropped item.
                if (TierRoller.needsRoll(stack)) {
                    TierRoller.ensureTiered(stack, world.method_8409());
                    // The rolled stack is written back only when a roll happened.
                    itemEntity.method_6979(stack); // explicit persist
                }
            }
        });

        // ─── Loot-drop modification ──────────────────────────────────────
        // Called for all loot-table drops.
        LootTableEvents.MODIFY_DROPS.register((lootTableKey, context, drops) -> {
            for (class_1799 stack : drops) {
                // Loot drops have no acquiring player, so there is no creative-mode skip and no
                // owner stamp here.
                rollIfNeeded(stack, context.method_299().method_8409(), null);
            }
        });
    }

    /**
     * Player-less form for paths with no acquirer, such as inventory rolls.
     */
    public static void rollIfNeeded(class_1799 stack, class_5819 rng) {
        rollIfNeeded(stack, rng, null);
    }

    /**
     * Variant that accepts the acquiring player. Nothing is rolled for a
     * player in creative mode. The parameter is
     * {@code null} for paths that have no acquiring player.
     */
    public static void rollIfNeeded(class_1799 stack, class_5819 rng, @Nullable class_1657 player) {
        // The creative check comes before everything else, so a creative player neither rolls nor
        // stamps an owner.
        if (player != null && player.method_68878()) return;
        if (!TierableItemRegistry.isTierable(stack.method_7909())) return;

        // Stacks still needing a tier are rolled; a non-server player is passed on as null.
        if (TierRoller.needsRoll(stack)) {
            class_3222 serverPlayer = player instanceof class_3222 sp ? sp : null;
            // Use the provided RNG when available; otherwise fall back to a fresh one.
            TierRoller.ensureTiered(stack, rng != null ? rng : class_5819.method_43047(), serverPlayer);
        } else if (player instanceof class_3222 serverPlayer
                && stack.method_57826(ModComponents.GEAR_TIER)) {
            // Already-tiered item reaching a player: record the original owner
            // if none is set yet and notify the advancement helper.
            OriginalOwnerHelper.stampIfAbsent(stack, serverPlayer);
            // This runs on every acquisition of a tiered stack, while the owner stamp above
            // applies only the first time.
            AdvancementHelper.onTierObtained(serverPlayer, stack);
        }
    }

    /**
     * Roll every non-empty stack in {@code inv} and write it back to its slot.
     */
    public static void rollInventory(class_1263 inv, class_5819 rng) {
        // Every non-empty slot is written back, even when the roll changed nothing.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;
            // The tierable check inside rollIfNeeded skips non-tierable stacks.
            rollIfNeeded(stack, rng);
            // Persist any writes the roll produced.
            inv.method_5447(i, stack);
        }
    }

    /**
     * Single-stack roll for callers that own the slot write themselves.
     */
    public static void rollIfTierable(class_1799 stack, class_5819 rng) {
        // The tierable check is repeated inside rollIfNeeded, so this wrapper only returns
        // earlier.
        if (TierableItemRegistry.isTierable(stack.method_7909())) {
            rollIfNeeded(stack, rng);
        }
    }
}
