/*
 * Drives the /tier command through the server's real dispatcher against the stack in the player's
 * first hotbar slot. Each check covers the return code, the newest feedback or error text, and the
 * gear-tier component left on that stack. hold places and selects the item, data reads the
 * component back from the main hand, and run and suggest go through the same dispatcher. The game
 * and its player are shared by every test in the JVM. So a test that changes ModConfig restores it
 * in finally with applyDefaults, and the permission test restores the player's level.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.tier.Tier;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

/** Job 11: the /tier command typed by a player (and from the console) on the gear in the main hand. */
class TierCommandTest {
    private static final List<String> LINES = List.of("/tier set rare", "/tier reroll", "/tier clear",
            "/tier setattribute 1 attack_damage 0.2");

    /** Puts a new stack in the selected hotbar slot; in creative mode it is not rolled. */
    private static class_1799 hold(class_1792 item, boolean creative) {
        class_3222 player = TestGame.player();
        // Creative mode is on only while the stack is inserted, so the stack is not rolled. It is
        // switched off again so that commands and later tests run in survival.
        player.setCreative(creative);
        // Selecting slot 0 makes the inserted stack the one method_6047 returns, which is the
        // stack the commands act on.
        player.getInventory().selectedSlot = 0;
        player.getInventory().method_5447(0, new class_1799(item));
        player.setCreative(false);
        // Returns the stack held in the main hand, so the checks below see what the commands write
        // to it.
        return player.method_6047();
    }

    private static int run(class_2168 source, String line) {
        return TestGame.server().runCommand(source, line);
    }

    private static String last(List<class_2561> texts) {
        // Feedback and errors build up on a source across runs, so only the newest message is
        // compared.
        return texts.get(texts.size() - 1).getString();
    }

    private static TierDataComponent data() {
        // Yields null when the held stack has no tier component; the permission and console checks
        // rely on that.
        return TestGame.player().method_6047().method_58694(ModComponents.GEAR_TIER);
    }

    /**
     * Sums the amounts of every modifier entry whose identifier path is base_attack_damage. For
     * example, a base of 5 plus an attack_damage roll of 0.2 at a factor of 6 gives 6.2, as
     * asserted below.
     */
    private static double baseAttackDamage(class_1799 stack) {
        return stack.method_58694(class_9334.field_49636).comp_2393().stream()
                .filter(e -> e.comp_2396().comp_2447().method_12832().equals("base_attack_damage"))
                .mapToDouble(e -> e.comp_2396().comp_2449()).sum();
    }

    private static List<String> suggest(String line) {
        CommandDispatcher<class_2168> dispatcher = TestGame.server().getCommandManager().getDispatcher();
        // Parses the partial line as the player and collects the suggestion texts in the
        // dispatcher's order, which the tests compare with sorted id lists.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, TestGame.player().getCommandSource()))
                .join().getList().stream().map(s -> s.getText()).toList();
    }

    @Test
    void setSetAttributeRerollAndClearChangeTheHeldGear() {
        class_1799 sword = hold(class_1802.IRON_SWORD, false);
        // Disables attack_damage in the config, and gives epic a weight of 1 and every other tier
        // 0. Only slot 1 is then set to attack_damage by hand, and the reroll below can only land
        // on epic.
        ModConfig.get().setAttributeEnabled(TierAttribute.ATTACK_DAMAGE, false);
        for (Tier tier : Tier.values()) {
            ModConfig.get().setTierWeight(tier, tier == Tier.EPIC ? 1 : 0);
        }
        try {
            class_2168 source = TestGame.player().getCommandSource();
            assertEquals(1, run(source, "/tier set rare"));
            assertEquals("Set held item tier to rare", last(source.getFeedback()));
            assertEquals(Tier.RARE, data().tier());
            // Rare gear holds two rolled slots. setattribute replaces one slot in place, so the
            // count is still 2 afterwards.
            assertEquals(2, data().rolls().size());

            assertEquals(1, run(source, "/tier setattribute 1 attack_damage 0.2"));
            assertEquals("Set attribute slot 1 to attack_damage=0.2", last(source.getFeedback()));
            // Slot numbers in the command start at 1: slot 1 is stored at roll index 0.
            assertEquals(new TierDataComponent.RolledAttribute(0, TierAttribute.ATTACK_DAMAGE, 0.2),
                    data().getRoll(0).orElseThrow());
            assertEquals(2, data().rolls().size());
            // The 0.2 roll is merged into the base modifier rather than added as its own entry:
            // 5.0 + 0.2 × 6.0 = 6.2.
            assertEquals(5.0 + 0.2 * 6.0, baseAttackDamage(sword), 1e-9, "merged into the base modifier");

            assertEquals(1, run(source, "/tier reroll"));
            assertEquals("Rerolled held item to epic", last(source.getFeedback()));
            assertEquals(Tier.EPIC, data().tier());

            assertEquals(1, run(source, "/tier clear"));
            assertEquals("Cleared held item to Common", last(source.getFeedback()));
            // Clearing keeps a component rather than removing it: Common with no rolls, recorded
            // with the player's name.
            assertEquals(new TierDataComponent(Tier.COMMON, List.of(), true, TestGame.PLAYER), data());
            assertEquals(5.0, baseAttackDamage(sword));
        } finally {
            // Runs even when an assertion fails, so later tests see default weights and
            // attributes.
            ModConfig.applyDefaults();
        }
    }

    @Test
    void errorsLeaveTheGearAsItWas() {
        class_2168 source = TestGame.player().getCommandSource();
        // Bread is not tierable gear, so each of the four lines returns 0 with the same error.
        hold(class_1802.BREAD, false);
        for (String line : LINES) {
            assertEquals(0, run(source, line), line);
            assertEquals("Held item is not tierable gear.", last(source.getErrors()), line);
        }
        // Held in creative mode, the sword has no tier data, so setattribute has nothing to edit.
        hold(class_1802.IRON_SWORD, true);
        assertEquals(0, run(source, "/tier setattribute 1 attack_damage 0.2"));
        assertEquals("Held item has no tier data.", last(source.getErrors()));

        // The return code is not checked; the component read right after this becomes the
        // reference for the failures below.
        run(source, "/tier set uncommon");
        TierDataComponent uncommon = data();
        assertEquals(0, run(source, "/tier setattribute 2 attack_damage 0.2"));
        // Uncommon gear has a single slot, so slot 2 is refused and the message names 1 as the
        // highest slot.
        assertEquals("Slot 2 is not available on uncommon gear (max slot: 1).", last(source.getErrors()));
        assertEquals(0, run(source, "/tier setattribute 1 sharpness 0.2"));
        String unknown = last(source.getErrors());
        assertTrue(unknown.startsWith("Unknown attribute. Valid: [attack_damage, attack_speed, arrow_damage"), unknown);
        assertTrue(unknown.endsWith("casting_distance, grip_strength]"), unknown);
        assertEquals(0, run(source, "/tier setattribute 5 attack_damage 0.2"));
        // Slot 5 fails the argument's upper bound of 4 during parsing, before the command itself
        // runs.
        assertEquals("Integer must not be more than 4, found 5", last(source.getErrors()));
        // After every failed line, the component still equals the one captured after set uncommon.
        assertEquals(uncommon, data());
    }

    @Test
    void suggestionsAndOnlyOperatorPlayersRunIt() {
        // Suggestions come back sorted, so they are compared with the sorted ids of every tier and
        // every attribute.
        assertEquals(Arrays.stream(Tier.values()).map(Tier::getId).sorted().toList(), suggest("tier set "));
        assertEquals(Arrays.stream(TierAttribute.values()).map(TierAttribute::getId).sorted().toList(),
                suggest("tier setattribute 1 "));

        class_3222 player = TestGame.player();
        hold(class_1802.IRON_SWORD, true);
        int level = player.getPermissionLevel();
        // At level 1 the command is hidden, so the dispatcher reports it as unknown rather than
        // denied.
        player.setPermissionLevel(1);
        try {
            class_2168 source = player.getCommandSource();
            assertEquals(0, run(source, "/tier set rare"));
            assertEquals("Unknown command", last(source.getErrors()));
        } finally {
            player.setPermissionLevel(level);
        }
        // The sword was placed in creative mode and the refused command added nothing, so it still
        // has no tier data.
        assertNull(data());

        // The console has no held item: each line returns 0 without recording an error, and the
        // player's sword stays without tier data.
        class_2168 console = TestGame.server().getCommandSource();
        for (String line : LINES) {
            assertEquals(0, run(console, line), line);
        }
        assertTrue(console.getErrors().isEmpty(), "each line reached its command");
        assertNull(data());
    }
}
