/*
 * Exercises how tiers come from crafting, repairs, anvils, grindstones and the smithing-table
 * reroll with a reroll template, how templates appear in chest loot, and which rarity advancements
 * get granted. Tests that need an empty inventory and advancement record join a new player through
 * join(); restore() disconnects those players and resets the config. weights() puts all tier
 * weight on one tier before a stack is produced, which fixes the roll. Assertions then read the
 * GEAR_TIER component for tier and original owner.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.item.ModItems;
import com.velnelor.ebicstiers.tier.Tier;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3222;
import net.minecraft.class_3803;
import net.minecraft.class_47;
import net.minecraft.class_4862;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 5 to 10: crafting, anvil, grindstone, smithing-table reroll, reroll templates in chest loot, advancements. */
class CraftRerollLootTest {
    /**
     * Indexed by Tier.ordinal(), so entry i is the advancement for the tier with ordinal i.
     */
    private static final String[] TIER_ADVANCEMENTS = {"commoner", "uncommoner", "rarity", "epic_ebic",
        "stuff_of_legends", "mythless"};
    /**
     * Players joined during the current test, disconnected in restore().
     */
    private final List<class_3222> joined = new ArrayList<>();

    @AfterEach
    void restore() {
        ModConfig.applyDefaults();
        joined.forEach(TestGame.server()::disconnect);
    }

    /** A new player joins, so that their inventory and advancements start empty. */
    private class_3222 join() {
        // Names count up from Crafter4_0, so the first player joined in a test is the owner the
        // assertions expect.
        class_3222 player = TestGame.server().joinPlayer("Crafter4_" + joined.size());
        joined.add(player);
        return player;
    }

    private static void weights(Tier only) {
        for (Tier tier : Tier.values()) {
            // Weight 1 on the chosen tier and 0 on the rest leaves that tier as the only possible
            // roll.
            ModConfig.get().setTierWeight(tier, tier == only ? 1 : 0);
        }
    }

    private static TierDataComponent data(class_1799 stack) {
        return stack.method_58694(ModComponents.GEAR_TIER);
    }

    private static void assertRoll(Tier tier, String owner, class_1799 stack) {
        assertEquals(tier, data(stack).tier());
        assertEquals(owner, data(stack).originalOwner());
    }

    private static boolean granted(class_3222 player, String path) {
        // An advancement counts as granted when its "obtained" criterion is granted; the ids are
        // under ebics-tiers:rarities/.
        return player.method_14236().getGranted(class_2960.method_60655("ebics-tiers", "rarities/" + path))
                .contains("obtained");
    }

    private static <T extends class_1703> T place(T handler, class_1799... stacks) {
        // A null entry skips its slot, so callers can fill later slots alone; each placement must
        // succeed or the test fails.
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i] != null) {
                assertTrue(handler.placeStack(i, stacks[i]));
            }
        }
        return handler;
    }

    /** A crafting table with the stacks in its left column. */
    private static class_1714 table(class_3222 player, class_1799... column) {
        // Slot 0 is the result, so slots 1, 4 and 7 are the left column of the 3 by 3 grid; the
        // third is filled only when given.
        return place(new class_1714(player.getInventory()), null, column[0], null, null, column[1], null, null,
                column.length > 2 ? column[2] : null);
    }

    private static class_1714 swordTable(class_3222 player) {
        return table(player, new class_1799(class_1802.IRON_INGOT), new class_1799(class_1802.IRON_INGOT),
                new class_1799(class_1802.STICK));
    }

    /** An iron sword crafted and taken with all weight on that tier, damaged by 200. */
    private static class_1799 sword(class_3222 player, Tier tier) {
        // Weights are set before the result is taken, because taking it is what rolls the sword;
        // the damage of 200 lets two such swords be combined as a repair.
        weights(tier);
        class_1799 sword = swordTable(player).pickUp(player, 0);
        sword.setDamage(200);
        return sword;
    }

    private static class_1799 inInventory(class_3222 player) {
        class_1661 inventory = player.getInventory();
        // Returns the first iron sword found, for shift-clicks that put the result in a slot not
        // known in advance.
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_31574(class_1802.IRON_SWORD)) {
                return inventory.method_5438(i);
            }
        }
        throw new AssertionError("no sword in the inventory");
    }

    private static class_4862 smithing(class_3222 player, class_1799 base, class_1799 addition, int templates) {
        // Slot 0 holds the templates, slot 1 the base and slot 2 the addition; the result is read
        // from slot 3.
        return place(new class_4862(player.getInventory()), new class_1799(ModItems.REROLL_TEMPLATE, templates), base,
                addition);
    }

    private static class_1799 stack(class_1703 handler, int slot) {
        return handler.method_7611(slot).method_7677();
    }

    @Test
    void craftedSwordTakenOrShiftClickedRollsWithTheCrafterAsOwner() {
        class_3222 player = join();
        weights(Tier.EPIC);
        // Taking the result with pickUp and shift-clicking it with method_7601 both roll epic with
        // the crafter as owner; after the shift-click, result slot 0 and grid slot 1 are empty.
        assertRoll(Tier.EPIC, "Crafter4_0", swordTable(player).pickUp(player, 0));
        class_1714 table = swordTable(player);
        table.method_7601(player, 0);
        assertRoll(Tier.EPIC, "Crafter4_0", inInventory(player));
        assertTrue(stack(table, 1).method_7960() && stack(table, 0).method_7960());
    }

    @Test
    void repairOfTwoTierableItemsIsCommonTakenOrShiftClicked() {
        class_3222 player = join();
        // Two damaged mythical swords combined in the grid give a common sword, whatever tier the
        // inputs had.
        class_1799 taken = table(player, sword(player, Tier.MYTHICAL), sword(player, Tier.MYTHICAL)).pickUp(player, 0);
        assertRoll(Tier.COMMON, "Crafter4_0", taken);
        table(player, sword(player, Tier.MYTHICAL), sword(player, Tier.MYTHICAL)).method_7601(player, 0);
        assertRoll(Tier.COMMON, "Crafter4_0", inInventory(player));
    }

    @Test
    void anvilWithTwoTierableInputsGivesCommon() {
        class_3222 player = join();
        // The anvil's result is slot 2; mythical and legendary inputs still give common.
        class_1706 anvil = place(new class_1706(player.getInventory()), sword(player, Tier.MYTHICAL),
                sword(player, Tier.LEGENDARY));
        assertEquals(Tier.COMMON, data(stack(anvil, 2)).tier());
    }

    @Test
    void grindstoneGivesCommon() {
        class_3222 player = join();
        class_1799 sword = sword(player, Tier.MYTHICAL);
        // An enchantment is added so the grindstone has something to remove and puts a result in
        // slot 2.
        sword.method_57379(class_9334.field_49633, new class_9304(Map.of(
                class_7923.ENCHANTMENT.getEntry(class_2960.method_60656("sharpness")).orElseThrow(), 3)));
        assertEquals(Tier.COMMON, data(stack(place(new class_3803(player.getInventory()), sword), 2)).tier());
    }

    @Test
    void rerollTemplateOnTheSmithingTableRerollsKeepingTheOwner() {
        class_3222 steve = TestGame.player();
        class_3222 player = join();
        // The base is Steve's, but another player uses the table.
        class_1799 base = sword(steve, Tier.COMMON);
        class_4862 table = smithing(player, base, new class_1799(class_1802.field_27063, 2), 2);
        // The preview in slot 3 carries the base's data unchanged; the reroll happens only when
        // the result is taken, with the weights set after placement.
        assertEquals(data(base), data(stack(table, 3)));
        weights(Tier.MYTHICAL);
        assertRoll(Tier.MYTHICAL, "Steve", table.pickUp(player, 3));
        // A single reroll from common to mythical grants all three reroll advancements.
        for (String advancement : List.of("reroll", "lets_go_gambling", "i_cant_stop_winning")) {
            assertTrue(granted(player, advancement), advancement);
        }
        // Two templates and two shards went in and one reroll used one of each, which leaves
        // enough for the shift-click reroll below, after which both slots are empty.
        assertEquals(1, stack(table, 0).getCount());
        assertEquals(1, stack(table, 2).getCount());
        place(table, null, sword(steve, Tier.COMMON));
        weights(Tier.MYTHICAL);
        table.method_7601(player, 3);
        assertRoll(Tier.MYTHICAL, "Steve", inInventory(player));
        assertTrue(stack(table, 0).method_7960() && stack(table, 2).method_7960());
    }

    @Test
    void shiftClickedRerollIntoAFullInventoryRerollsNothing() {
        class_3222 player = TestGame.server().joinPlayer("Hoarder");
        joined.add(player);
        class_1799 base = sword(player, Tier.COMMON);
        class_4862 table = smithing(player, base, new class_1799(class_1802.field_27063), 1);
        // 2304 sticks are 36 × 64 and fill the inventory, so the shift-click can't move the
        // result: it returns empty, the preview keeps the old data and no reroll advancement is
        // granted.
        TestGame.server().runCommand(TestGame.server().getCommandSource(), "/give Hoarder minecraft:stick 2304");
        weights(Tier.MYTHICAL);
        assertTrue(table.method_7601(player, 3).method_7960());
        assertEquals(data(base), data(stack(table, 3)));
        assertFalse(granted(player, "reroll"));
    }

    @Test
    void rerollSetupNeedsTemplateTierableBaseAndShard() {
        class_3222 player = join();
        class_1799 shard = new class_1799(class_1802.field_27063);
        class_4862 table = place(new class_4862(player.getInventory()), null, sword(player, Tier.RARE), shard);
        // An iron ingot is refused in the template slot; after that, inputs are swapped one at a
        // time, and the output stays empty whenever the template, the shard addition or a tierable
        // base is missing.
        assertFalse(table.placeStack(0, new class_1799(class_1802.IRON_INGOT)));
        assertTrue(stack(table, 3).method_7960(), "no template");
        place(table, new class_1799(ModItems.REROLL_TEMPLATE));
        assertFalse(stack(table, 3).method_7960());
        place(table, null, null, new class_1799(class_1802.IRON_INGOT));
        assertTrue(stack(table, 3).method_7960(), "no shard");
        place(table, null, new class_1799(class_1802.STICK), shard);
        assertTrue(stack(table, 3).method_7960(), "base not tierable");
    }

    @Test
    void rerollAdvancementsFollowTheNewTier() {
        class_3222 player = join();
        // Each pass rerolls a rare sword into a fixed tier for the same player, so reroll stays
        // granted. lets_go_gambling is expected only once the legendary pass has run, and
        // i_cant_stop_winning never.
        for (Tier tier : List.of(Tier.COMMON, Tier.EPIC, Tier.LEGENDARY)) {
            class_4862 table = smithing(player, sword(player, Tier.RARE), new class_1799(class_1802.field_27063), 1);
            weights(tier);
            table.pickUp(player, 3);
            assertTrue(granted(player, "reroll"));
            assertEquals(tier == Tier.LEGENDARY, granted(player, "lets_go_gambling"), tier.getId());
            assertFalse(granted(player, "i_cant_stop_winning"));
        }
    }

    @Test
    void aboutOneInTenNamedChestLootsHoldTemplatesOtherTablesNever() {
        MinecraftServer server = TestGame.server();
        // Each of the 400 loot rolls per table counts as a hit when it yields a template. Every
        // named chest must score between 10 and 90 hits, and the eight together must land between
        // 0.07 × 3200 = 224 and 0.13 × 3200 = 416.
        int trials = 400;
        int withTemplates = 0;
        List<String> chests = List.of("abandoned_mineshaft", "village/village_armorer", "village/village_weaponsmith",
                "stronghold_crossing", "stronghold_corridor", "stronghold_library", "desert_pyramid", "jungle_temple",
                "simple_dungeon");
        for (String chest : chests) {
            class_52 table = server.getLootTable(class_5321.method_29179(class_52.REGISTRY,
                    class_2960.method_60656("chests/" + chest)));
            int found = 0;
            for (int i = 0; i < trials; i++) {
                List<class_1799> templates = table.generateLoot(new class_47(server.getOverworld())).stream()
                        .filter(s -> s.method_31574(ModItems.REROLL_TEMPLATE)).toList();
                found += templates.isEmpty() ? 0 : 1;
                // Every template stack found holds 1 to 3 items.
                templates.forEach(s -> assertTrue(s.getCount() >= 1 && s.getCount() <= 3));
            }
            // simple_dungeon is the control: it adds nothing to the total and must never yield a
            // template.
            withTemplates += chest.equals("simple_dungeon") ? 0 : found;
            assertTrue(chest.equals("simple_dungeon") ? found == 0 : found > 10 && found < 90, chest + " " + found);
        }
        assertTrue(withTemplates > 0.07 * 8 * trials && withTemplates < 0.13 * 8 * trials, "" + withTemplates);
    }

    @Test
    void eachTierObtainedGrantsItsAdvancementAMissingOneIsLogged() {
        class_3222 player = join();
        class_2960 mythless = class_2960.method_60655("ebics-tiers", "rarities/mythless");
        class_2989 loader = TestGame.server().method_3851();
        // reload with null takes the mythless advancement out and returns it, so the finally block
        // can put it back. Meanwhile stderr is swapped for a buffer to catch the message logged
        // when a mythical sword is obtained without it.
        class_8779 removed = loader.reload(mythless, null);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            sword(player, Tier.MYTHICAL);
        } finally {
            System.setErr(err);
            loader.reload(mythless, removed);
        }
        assertTrue(log.toString().contains("Missing advancement ebics-tiers:rarities/mythless"), log.toString());
        // The tiers are rolled in turn for the same player; each advancement must be absent before
        // its roll and granted after it, so mythless was not granted while it was missing.
        for (Tier tier : Tier.values()) {
            assertFalse(granted(player, TIER_ADVANCEMENTS[tier.ordinal()]), tier.getId());
            sword(player, tier);
            assertTrue(granted(player, TIER_ADVANCEMENTS[tier.ordinal()]), tier.getId());
        }
    }
}
