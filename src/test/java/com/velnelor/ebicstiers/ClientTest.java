/*
 * Drives a client-side test game to check four things that tiered stacks produce: the client
 * config file and tier colours, tooltips, hotbar and container accents, and bow, spear and shield
 * behaviour. Every test reaches the client through client(), which first calls TestGame.server()
 * so the shared game exists. Helpers build stacks (enchant, tiered), put them in the main hand
 * (hold, use) and read back tooltip lines, frames and colours. Tests change configs and the held
 * item, so restore() resets both after each test, and the next one starts from an empty hand, no
 * open screen and default configs.
 */
package com.velnelor.ebicstiers;

import static com.velnelor.ebicstiers.attribute.TierAttribute.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.tier.Tier;
import com.velnelor.ebicstiers.tier.TierRoller;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.class_12152.class_12153;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 21 to 25: client config, tooltip, tier colours in the interface, draw timing shown, shielding speed. */
class ClientTest {
    /**
     * TestGame.server() is called before class_310.method_1551() is read, so the game is running
     * first; every helper that needs the client goes through here.
     */
    private static class_310 client() {
        TestGame.server();
        return class_310.method_1551();
    }

    private static class_1799 enchant(class_1799 stack, String id, int level) {
        // Sets the field_49633 component to a class_9304 holding one enchantment, looked up by id
        // in the ENCHANTMENT registry; orElseThrow fails the test if the id is unknown.
        stack.method_57379(class_9334.field_49633, new class_9304(
                Map.of(class_7923.ENCHANTMENT.getEntry(class_2960.method_60656(id)).orElseThrow(), level)));
        return stack;
    }

    /** The stack rolled to that tier by Steve, then its slots set in order to the given attributes and values. */
    private static class_1799 tiered(class_1799 stack, Tier tier, Object... rolls) {
        // A fixed seed of 1 keeps the roll repeatable, and TestGame.player() makes the test player
        // the owner; the loop below then writes over the slots it names.
        TierRoller.setTier(stack, tier, class_5819.create(1), TestGame.player());
        // rolls alternates attribute and value, so pair i/2 goes to slot i/2: (ATTACK_DAMAGE, 0.1,
        // CRITICAL_DAMAGE, 0.25) sets slot 0, then slot 1. The casts throw if the order is broken
        // or a value is not a Double, for example an int literal.
        for (int i = 0; i < rolls.length; i += 2) {
            TierRoller.setAttribute(stack, i / 2, (TierAttribute) rolls[i], (double) rolls[i + 1]);
        }
        return stack;
    }

    private static class_746 hold(class_1799 stack) {
        class_746 player = client().player;
        // Puts the stack in the client player's field_6173 equipment slot and returns the player,
        // so callers can chain on it.
        player.equipStack(class_1304.field_6173, stack);
        return player;
    }

    /** Stops any use, then uses the stack in the main hand for that many client ticks. */
    private static class_746 use(class_1799 stack, int ticks) {
        // Equipping the empty stack first means the tick count below starts from zero for the new
        // stack, rather than going on from a use left by an earlier test; restore() calls this
        // with 0 ticks only to clear the hand.
        hold(class_1799.field_8037).setCurrentHand(class_1268.field_5808);
        hold(stack).useItem(class_1268.field_5808);
        // Each client tick advances the use by one, so tests can read draw progress after exactly
        // that many ticks.
        for (int i = 0; i < ticks; i++) {
            client().tick();
        }
        return client().player;
    }

    private static List<class_2561> tooltip(class_1799 stack) {
        // Builds the lines for the client player with class_1836.BASIC; strings() and color() then
        // read the text and style from them.
        return ItemTooltip.build(stack, client().player, class_1836.BASIC);
    }

    private static List<String> strings(List<class_2561> lines) {
        return lines.stream().map(class_2561::getString).toList();
    }

    private static int color(class_2561 text) {
        // Reads the colour from the text's style; tests compare it with ARGB values such as
        // 0xFFFFAA00, so the alpha byte is part of the value.
        return text.method_10866().method_10973().method_27716();
    }

    @AfterEach
    void restore() {
        use(class_1799.field_8037, 0);
        client().tick();
        client().setScreen(null);
        ClientModConfig.applyDefaults();
        ModConfig.applyDefaults();
    }

    @Test
    void clientConfigIsWrittenMigratedRegeneratedAndReadsBadColoursAsWhite() throws Exception {
        Path dir = FabricLoader.getInstance().getConfigDir();
        Path file = dir.resolve("ebics-tiers-client.json");
        Path legacy = dir.resolve("ebics-tiers.json");
        // Starting the game writes the client file with its default colours, which the next line
        // reads.
        client();
        assertEquals("#55FF55", colors(file).get("uncommon").getAsString());

        // The gameplay file's text is kept so it can be written back right after the migration,
        // because other tests read that file.
        String gameplay = Files.readString(legacy);
        JsonObject old = JsonParser.parseString(gameplay).getAsJsonObject();
        old.add("tier_colors", JsonParser.parseString("{\"rare\":\"#123456\"}"));
        // With the client file gone and tier_colors added to the gameplay file, load() takes rare
        // from the old file and writes it into a new client file.
        Files.delete(file);
        Files.writeString(legacy, old.toString());
        ClientModConfig.load();
        Files.writeString(legacy, gameplay);
        assertEquals("#123456", colors(file).get("rare").getAsString());
        // A "#RRGGBB" string is read with full alpha, so "#123456" gives 0xFF123456; legendary was
        // not in the migrated object and keeps its default.
        assertEquals(0xFF123456, ClientModConfig.get().getColorRgb(Tier.RARE));
        assertEquals(0xFFFFAA00, ClientModConfig.get().getColorRgb(Tier.LEGENDARY));

        // Version 0 is not CONFIG_VERSION, so load() drops the custom rare colour and rewrites the
        // whole file with defaults and the current version.
        Files.writeString(file, "{\"version\":0,\"tier_colors\":{\"rare\":\"#000000\"}}");
        ClientModConfig.load();
        assertEquals(ClientModConfig.CONFIG_VERSION, read(file).get("version").getAsInt());
        assertEquals("#5555FF", colors(file).get("rare").getAsString());
        assertEquals(0xFF5555FF, ClientModConfig.get().getColorRgb(Tier.RARE));

        // "purple" is not a #RRGGBB value, so getColorRgb gives opaque white, 0xFFFFFFFF, for
        // epic.
        Files.writeString(file, "{\"version\":1,\"tier_colors\":{\"epic\":\"purple\"}}");
        ClientModConfig.load();
        assertEquals(0xFFFFFFFF, ClientModConfig.get().getColorRgb(Tier.EPIC));
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static JsonObject colors(Path file) throws Exception {
        return read(file).getAsJsonObject("tier_colors");
    }

    @Test
    void tooltipOfATieredItemHasItsSectionsAndAnUntieredOneStaysVanilla() {
        class_1799 sword = enchant(new class_1799(class_1802.IRON_SWORD), "sharpness", 3);
        assertEquals(List.of("Iron Sword", "Sharpness III", "", "When in Main Hand:", " 6 Attack Damage",
                " 1.6 Attack Speed"), strings(tooltip(sword)));

        // ATTACK_DAMAGE 0.1 is taken relative to the 6 shown: 0.1 × 6 = 0.6, so slot 1 reads +0.60
        // and the stat line goes from 6 to 6.6.
        tiered(sword, Tier.LEGENDARY, ATTACK_DAMAGE, 0.1, CRITICAL_DAMAGE, 0.25, KNOCKBACK, 0.5);
        List<class_2561> lines = tooltip(sword);
        assertEquals(List.of("Iron Sword", "Legendary", "Original Owner: Steve", "★★★★☆", "",
                "──── Tier Attributes ────", "1. +0.60 Attack Damage", "2. +25.0% Critical Damage",
                "3. +0.50 Knockback", "", "──── Enchantments ────", "Sharpness III", "", "──── Stats ────",
                "When in Main Hand:", " 6.6 Attack Damage", " 1.6 Attack Speed"), strings(lines));
        // Both the item name and the tier line take legendary's default colour, 0xFFFFAA00.
        assertEquals(0xFFFFAA00, color(lines.get(0)));
        assertEquals(0xFFFFAA00, color(lines.get(1)));
    }

    @Test
    void tooltipSlotLinesShowPercentOrValueOrEmptyAndLeaveOutEmptySections() {
        for (TierAttribute off : List.of(KNOCKBACK, VELOCITY, REINFORCEMENT)) {
            ModConfig.get().setAttributeEnabled(off, false);
        }
        class_1799 bow = tiered(new class_1799(class_1802.field_8102), Tier.MYTHICAL, CHARGE_TIME, 0.3,
                ARROW_DAMAGE, 1.5);
        assertEquals(List.of("Bow", "Mythical", "Original Owner: Steve", "★★★★★", "", "──── Tier Attributes ────",
                "1. +30.0% Charge Time", "2. +1.50 Arrow Damage", "3. Empty", "4. Empty"), strings(tooltip(bow)));
    }

    @Test
    void miningEfficiencyLineAddsTheHiddenBonusToEfficiency() {
        List<class_2561> lines = tooltip(tiered(enchant(new class_1799(class_1802.IRON_PICKAXE), "efficiency", 3),
                Tier.UNCOMMON, MINING_EFFICIENCY, 2.0));
        List<String> shown = strings(lines);
        assertTrue(shown.contains("1. +2.00 Mining Efficiency"));
        assertEquals(List.of(" 4 Attack Damage", " 1.2 Attack Speed", "+12 Mining Efficiency"),
                shown.subList(shown.size() - 3, shown.size())); // Efficiency III: 3 * 3 + 1, plus the hidden 2
        // Alpha is masked off, so only the RGB of the final efficiency line is compared.
        assertEquals(0x5555FF, color(lines.get(lines.size() - 1)) & 0xFFFFFF);
        List<String> half = strings(tooltip(tiered(enchant(new class_1799(class_1802.IRON_PICKAXE), "efficiency", 1),
                Tier.UNCOMMON, MINING_EFFICIENCY, 1.5)));
        assertEquals("+3.5 Mining Efficiency", half.get(half.size() - 1));
    }

    @Test
    void hudNameAndCornerAccentsTakeTheTierColourAndCommonAccentsAreWhite() {
        class_1799 sword = tiered(new class_1799(class_1802.IRON_SWORD), Tier.LEGENDARY);
        hold(sword);
        client().tick();
        // render(0) returns a recorded class_332 whose texts and fills lists let the test compare
        // exact draw calls.
        class_332 frame = client().render(0);
        assertEquals(new class_332.DrawnText("Iron Sword", 183, 181, 0xFFFFAA00), frame.texts.get(0));
        assertEquals(8, frame.fills.size()); // the first hotbar slot's accents
        // Two of the eight accent fills are checked exactly: 4 by 1 strips at (125, 221) and (137,
        // 236), both in legendary's colour.
        assertTrue(frame.fills.contains(new class_332.Fill(125, 221, 129, 222, 0xFFFFAA00)));
        assertTrue(frame.fills.contains(new class_332.Fill(137, 236, 141, 237, 0xFFFFAA00)));
        hold(new class_1799(class_1802.IRON_SWORD));
        client().tick();
        frame = client().render(0);
        // An untiered sword's name is drawn white, and no accents are drawn at all.
        assertEquals(0xFFFFFFFF, frame.texts.get(0).color());
        assertEquals(List.of(), frame.fills);

        // Common gets a custom colour here, yet the assertions below expect white accents for the
        // common sword in slot 0.
        ClientModConfig.get().setColorRgb(Tier.COMMON, 0x123456);
        class_1277 chest = new class_1277(27, () -> { });
        chest.method_5447(0, tiered(new class_1799(class_1802.IRON_SWORD), Tier.COMMON));
        chest.method_5447(1, tiered(new class_1799(class_1802.IRON_SWORD), Tier.RARE));
        client().setScreen(new class_465<>(new class_1707(client().player.getInventory(), chest),
                class_2561.method_43470("Chest")));
        List<class_332.Fill> fills = client().render(0).fills;
        // The container background is 176 by 166 and centred on the screen; the first slot starts
        // 8 pixels right of it and 18 down, and slot 1 is 18 pixels further right.
        int x = (class_310.WIDTH - 176) / 2 + 8;
        int y = (class_310.HEIGHT - 166) / 2 + 18;
        // each tiered slot: the item's accents and the slot's accents
        assertEquals(32, fills.size());
        // Each strip shows up twice, once from the item's accents and once from the slot's, which
        // is why the two tiered stacks give 32 fills, 16 each.
        assertEquals(2, Collections.frequency(fills, new class_332.Fill(x, y, x + 4, y + 1, 0xFFFFFFFF)));
        assertEquals(2, Collections.frequency(fills, new class_332.Fill(x + 18, y, x + 22, y + 1, 0xFF5555FF)));
    }

    @Test
    void bowDrawAndSpearPosesFollowChargeTimeAndGripStrength() {
        // CHARGE_TIME 0.5 halves the draw time, and the reported useDuration is 20 after 10 real
        // ticks.
        use(tiered(new class_1799(class_1802.field_8102), Tier.UNCOMMON, CHARGE_TIME, 0.5), 10);
        class_332.DrawnHand hand = client().render(1.0F).hands.get(0); // full draw at 10 ticks instead of 20
        assertEquals(1.0F, hand.drawProgress());
        assertEquals(20.0F, hand.useDuration());
        use(new class_1799(class_1802.field_8102), 10);
        hand = client().render(1.0F).hands.get(0);
        // A plain bow after 10 ticks matches the pull curve (f² + 2f) / 3 with f = 10 / 20 = 0.5,
        // which is (0.25 + 1) / 3, and its useDuration is the real 10.
        assertEquals(1.25F / 3, hand.drawProgress(), 1e-6);
        assertEquals(10.0F, hand.useDuration());

        for (float progress : new float[] {0.5F, 0.75F}) { // delay 12 + 6: half way, not three quarters
            // One pass uses a tiered spear and one a plain spear. The client player, another
            // player and a mob all hold the spear and are using it, so the pose of each one must
            // show the same progress.
            class_742 other = new class_742(client().world, "Alex");
            class_1308 mob = new class_1308(client().world);
            class_1799 spear = new class_1799(class_1802.IRON_SPEAR);
            if (progress == 0.5F) {
                tiered(spear, Tier.UNCOMMON, GRIP_STRENGTH, 0.5);
            }
            for (class_1309 entity : List.of(other, mob)) {
                entity.equipStack(class_1304.field_6173, spear.method_7972());
                entity.setCurrentHand(class_1268.field_5808);
                client().world.spawnEntity(entity);
            }
            // Nine ticks of use, after which the pose progress of all three holders is compared
            // with the expected value.
            use(spear, 9);
            class_332 frame = client().render(0);
            for (class_12153 pose : List.of(frame.hands.get(0).pose(), frame.poses.get(other), frame.poses.get(mob))) {
                assertEquals(progress, pose.progress(), 1e-6);
            }
            // Both entities are discarded, so the next pass spawns fresh ones and frame.poses
            // holds no entries left over from this pass.
            other.discard();
            mob.discard();
        }
    }

    @Test
    void shieldingSpeedRaisesTheBlockingMultiplier() {
        // A forward input of 1.0 gives the shield slowdown a value to scale.
        client().player.movementInput = 1.0F;
        // One tick of use is enough for method_6039 to be true; SHIELDING_SPEED 0.5 gives back
        // half of the slowdown.
        class_746 player = use(tiered(new class_1799(class_1802.field_8255), Tier.UNCOMMON, SHIELDING_SPEED, 0.5), 1);
        assertTrue(player.method_6039());
        assertEquals(0.6F, player.forwardSpeed, 1e-6); // vanilla 0.2, raised by half of the 0.8 it slows
        // A plain shield after one tick leaves the unmodified 0.2.
        assertEquals(0.2F, use(new class_1799(class_1802.field_8255), 1).forwardSpeed, 1e-6);
    }
}
