/*
 * Writes edited copies of the gameplay config file, then obtains gear through /give, item
 * entities, loot chests, chest screens and crafting grids to check the tier, slots, modifiers,
 * owner and advancement that each path gives. load() rewrites the file from defaults and reloads
 * it, so each test starts from a known config. restore() resets the config, leaves creative mode
 * and empties the inventory. Results are read through the GEAR_TIER component and the stack's
 * modifier component, and rejoin() reconnects the player so stored data can be compared.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.component.TierDataComponent.RolledAttribute;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.tier.Tier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2621;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9285.class_11193;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 2, 3 and 4: the gameplay config, the tier roll when gear is obtained, tier data saved and loaded. */
class GearRollTest {
    /**
     * The gameplay config file that load() edits and that the version test overwrites.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("ebics-tiers.json");

    @AfterEach
    void restore() {
        ModConfig.applyDefaults();
        TestGame.player().setCreative(false);
        clear();
    }

    /** Loads the defaults, weight on the tiers only, edited: "flags:a,b" (only a, b on), "ranges.a=min[,max]". */
    private static void load(String tiers, String... edits) throws IOException {
        // Defaults are applied first, so the file on disk holds a full default config to edit;
        // TestGame.server() makes sure the game exists.
        TestGame.server();
        ModConfig.applyDefaults();
        JsonObject c = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // tiers is a comma list of ids: each listed tier gets weight 1 and every other tier 0.
        for (Tier t : Tier.values()) {
            c.getAsJsonObject("tier_weights").addProperty(t.getId(),
                    List.of(tiers.split(",")).contains(t.getId()) ? 1 : 0);
        }
        for (String edit : edits) {
            // For "enabled_attributes:knockback", p is [enabled_attributes, knockback], and the
            // colon means every attribute is written, true only for those named. For
            // "attributes.knockback=2,2.5", the mythical range becomes {min:2,max:2.5}. A single
            // number such as 0.5 has no comma, so both regexes leave it whole and min equals max.
            String[] kv = edit.split("=");
            List<String> p = List.of(kv[0].split("[.:,]"));
            JsonObject o = c.getAsJsonObject(p.get(0));
            for (TierAttribute a : edit.contains(":") ? TierAttribute.values() : new TierAttribute[0]) {
                o.addProperty(a.getId(), p.contains(a.getId()));
            }
            if (kv.length > 1) {
                o.getAsJsonObject(p.get(1)).add("mythical", JsonParser.parseString(
                        "{min:" + kv[1].replaceAll(",.*", "") + ",max:" + kv[1].replaceAll(".*,", "") + "}"));
            }
        }
        // The edited text is written and then read through ModConfig.load(), the same path as a
        // real config file.
        Files.writeString(FILE, c.toString());
        ModConfig.load();
    }

    private static void clear() {
        // Empties slots 0 to 40, including slot 40 that the save test fills.
        for (int i = 0; i < 41; i++) {
            TestGame.player().getInventory().method_5447(i, class_1799.field_8037);
        }
    }

    private static class_1799 slot(int i) {
        return TestGame.player().getInventory().method_5438(i);
    }

    private static class_1799 give(String item) {
        clear();
        // The inventory is cleared first, so the given item lands in slot 0.
        TestGame.server().runCommand(TestGame.player().getCommandSource(), "/give Steve minecraft:" + item);
        return slot(0);
    }

    private static void rejoin() {
        // Disconnecting, joining again and one server tick make the player's stacks and
        // advancements go through a save and a load.
        TestGame.server().disconnect(TestGame.player());
        TestGame.server().joinPlayer(TestGame.PLAYER);
        TestGame.server().tick();
    }

    private static TierDataComponent data(class_1799 stack) {
        return stack.method_58694(ModComponents.GEAR_TIER);
    }

    /** The amount of the stack's modifier of the attribute, and whether it is hidden. */
    private static List<Object> modifier(class_1799 stack, Object attribute) {
        // Takes the first entry whose attribute is the one given, compared by identity;
        // orElseThrow fails the test if there is none.
        var entry = stack.method_58694(class_9334.field_49636).comp_2393().stream()
                .filter(e -> e.comp_2395() == attribute).findFirst().orElseThrow();
        return List.of(entry.comp_2396().comp_2449(), entry.comp_4036() == class_11193.method_70733());
    }

    private static boolean granted(String advancement) {
        return TestGame.player().method_14236()
                .getGranted(class_2960.method_60655("ebics-tiers", "rarities/" + advancement)).contains("obtained");
    }

    @Test
    void editedConfigDecidesTierAttributesAndValues() throws IOException {
        // Only knockback is enabled, so a mythical sword fills just one slot, and its value falls
        // inside the 2 to 2.5 range.
        load("mythical", "enabled_attributes:knockback", "attributes.knockback=2,2.5");
        TierDataComponent d = data(give("iron_sword"));
        RolledAttribute roll = d.rolls().get(0);
        assertEquals(List.of(Tier.MYTHICAL, 1, TierAttribute.KNOCKBACK),
                List.of(d.tier(), d.rolls().size(), roll.attribute()));
        assertTrue(roll.value() >= 2.0 && roll.value() <= 2.5);
    }

    @Test
    void givenGearRollsTierModifiersOwnerAndAdvancement() throws IOException {
        // Single-value ranges fix each roll; knockback's 0.12345 is stored as 0.123.
        load("mythical", "enabled_attributes:attack_damage,attack_speed,knockback", "attributes.attack_damage=0.5",
                "attributes.attack_speed=0.25", "attributes.knockback=0.12345");
        rejoin();
        // Checked before the give, so the grant asserted at the end comes from this sword.
        assertFalse(granted("mythless"));
        class_1799 sword = give("diamond_sword");
        TierDataComponent d = data(sword);
        assertEquals(List.of(Tier.MYTHICAL, "Steve", 3, 0.5, 0.25, 0.123), List.of(d.tier(), d.originalOwner(),
                d.rolls().size(), d.getValue(TierAttribute.ATTACK_DAMAGE), d.getValue(TierAttribute.ATTACK_SPEED),
                d.getValue(TierAttribute.KNOCKBACK)));
        // merged into the base modifiers: 6 + 0.5 x (1 + 6) and -2.4 + 0.25 x (4 - 2.4)
        assertEquals(List.of(9.5, false), modifier(sword, class_5134.field_23721));
        assertEquals(List.of(-2.0, false), modifier(sword, class_5134.field_23723));
        // The sword has no knockback modifier of its own to merge into, so 0.123 comes as a
        // separate modifier, and that one is hidden.
        assertEquals(List.of(0.123, true), modifier(sword, class_5134.field_23722));
        assertTrue(granted("mythless"));
    }

    @Test
    void tierDataIsSavedAndLoadedIncludingLegacyRolls() throws IOException {
        load("mythical");
        class_1799 sword = give("diamond_sword");
        // Slot 40 gets a stack whose rolls are plain id/value pairs with no slot numbers; after
        // loading they keep their listed order as slots 0 and 1.
        TestGame.player().getInventory().method_5447(40, class_1799.fromJson(JsonParser.parseString(
                "{'id':'minecraft:iron_sword','components':{'ebics-tiers:gear_tier':{'tier':'rare',"
                + "'rolls':[{'id':'knockback','value':0.3},{'id':'attack_speed','value':0.1}]}}}")));
        rejoin();
        // Both the tier data and the merged modifiers come back unchanged from the save and load.
        assertEquals(data(sword), data(slot(0)));
        assertEquals(sword.method_58694(class_9334.field_49636), slot(0).method_58694(class_9334.field_49636));
        TierDataComponent old = data(slot(40));
        assertEquals(List.of(Tier.RARE, TierAttribute.KNOCKBACK, TierAttribute.ATTACK_SPEED), List.of(old.tier(),
                old.getRoll(0).orElseThrow().attribute(), old.getRoll(1).orElseThrow().attribute()));
    }

    @Test
    void weightsAndSlotCountsDecideTheRoll() throws IOException {
        // Each tier alone in turn: the slot counts from common to mythical are 0, 1, 2, 2, 3 and
        // 4, numbered from 0.
        for (Tier tier : Tier.values()) {
            load(tier.getId());
            TierDataComponent d = data(give("iron_sword"));
            assertEquals(tier, d.tier());
            assertEquals(IntStream.range(0, new int[] {0, 1, 2, 2, 3, 4}[tier.ordinal()]).boxed().toList(),
                    d.rolls().stream().map(RolledAttribute::slot).toList());
        }
        // With equal weight on epic and mythical, all 200 rolls must be one of the two, and epic
        // must come up between 51 and 149 times.
        load("epic,mythical");
        int epic = 0;
        for (int i = 0; i < 200; i++) {
            Tier tier = data(give("iron_sword")).tier();
            assertTrue(tier == Tier.EPIC || tier == Tier.MYTHICAL);
            epic += tier == Tier.EPIC ? 1 : 0;
        }
        assertTrue(epic > 50 && epic < 150, epic + " of 200 epic");
    }

    @Test
    void categoryRangesSnappingArmourBasesAndMiningEfficiency() throws IOException {
        load("mythical", "enabled_attributes:armor_points,mining_efficiency",
                "enabled_horse_armor_attributes:movement_speed", "attributes.armor_points=0.6",
                "attributes.mining_efficiency=9", "shield_attributes.armor_points=0.35",
                "elytra_attributes.armor_points=0.9", "horse_armor_attributes.movement_speed=0.33");
        // helmet 0.6 x 2 = 1.2 snaps to 1, merged; shield 0.35 x 4 and elytra 0.9 x 1.5 snap to 1.5, added visible
        class_1799 helmet = give("iron_helmet");
        // The stored 0.5 is the snapped 1 divided back by the helmet's 2, and the merged armour
        // modifier reads 3.0.
        assertEquals(0.5, data(helmet).getValue(TierAttribute.ARMOR_POINTS));
        assertEquals(List.of(3.0, false), modifier(helmet, class_5134.field_23724));
        for (String item : List.of("shield", "elytra")) {
            class_1799 stack = give(item);
            // The stored values are the snapped 1.5 divided back: 1.5 / 4 = 0.375 for the shield
            // and 1.5 / 1.5 = 1.0 for the elytra.
            assertEquals(item.equals("shield") ? 0.375 : 1.0, data(stack).getValue(TierAttribute.ARMOR_POINTS), item);
            assertEquals(List.of(1.5, false), modifier(stack, class_5134.field_23724), item);
        }
        // Horse armour has its own enabled list and range, and gets one slot of movement speed at
        // 0.33.
        assertEquals(List.of(new RolledAttribute(0, TierAttribute.MOVEMENT_SPEED, 0.33)),
                data(give("iron_horse_armor")).rolls());
        // On a pickaxe without Efficiency, the mining efficiency modifier of 9 is visible. The
        // Efficiency III pickaxe below is dropped and picked up into slot 1, rolls as well, and
        // its 9 is hidden.
        assertEquals(List.of(9.0, false), modifier(give("iron_pickaxe"), class_5134.field_51581));
        class_1799 pick = new class_1799(class_1802.IRON_PICKAXE);
        pick.method_57379(class_9334.field_49633, new class_9304(
                Map.of(class_7923.ENCHANTMENT.getEntry(class_1893.field_9131.method_29177()).orElseThrow(), 3)));
        TestGame.player().dropItem(pick);
        TestGame.player().method_5773(); // picks it up
        assertEquals(List.of(9.0, true), modifier(slot(1), class_5134.field_51581));
    }

    @Test
    void worldPathsRollWithoutOwnerPlayersStampItCreativeIsSkipped() throws IOException {
        load("rare");
        rejoin();
        var player = TestGame.player();
        var world = TestGame.server().getOverworld();
        var entity = new class_1542(world, new class_1799(class_1802.IRON_SWORD));
        // Spawning the item entity rolls it rare, with no owner yet.
        world.spawnEntity(entity);
        List<RolledAttribute> rolls = data(entity.method_6983()).rolls();
        assertEquals(new TierDataComponent(Tier.RARE, rolls, true, null), data(entity.method_6983()));
        // Weights move to mythical before the pickup, yet the stack keeps rare: the pickup only
        // adds Steve as owner and grants rarity.
        load("mythical");
        assertFalse(granted("rarity"));
        clear();
        player.method_5773(); // picks it up
        assertEquals(new TierDataComponent(Tier.RARE, rolls, true, "Steve"), data(slot(0)));
        assertTrue(granted("rarity"));

        var key = class_5321.method_29179(class_52.REGISTRY, class_2960.method_60656("chests/simple_dungeon"));
        // Across 50 simple_dungeon chests, every iron sword has rolled mythical with no owner, and
        // every other stack has no tier data.
        for (int i = 0; i < 50; i++) {
            var looted = new class_2621(world);
            looted.setLootTable(key);
            looted.open(player); // fills it from its loot table
            for (int j = 0; j < looted.method_5439(); j++) {
                class_1799 s = looted.method_5438(j);
                assertEquals(s.method_31574(class_1802.IRON_SWORD)
                        ? new TierDataComponent(Tier.MYTHICAL, data(s).rolls(), true, null) : null, data(s));
            }
        }

        var chest = new class_2621(world);
        // Placing the sword into the chest through its screen rolls it, without an owner.
        chest.open(player).placeStack(0, new class_1799(class_1802.IRON_SWORD));
        var inChest = data(chest.method_5438(0));
        assertNull(inChest.originalOwner());
        give("stick 2304"); // fills all 36 slots
        chest.open(player).method_7601(player, 0); // no room: the sword stays in the chest, unowned
        assertNull(data(chest.method_5438(0)).originalOwner());
        clear();
        // Once the inventory is empty, the shift-click moves the sword to slot 8 and stamps Steve
        // as owner.
        chest.open(player).method_7601(player, 0);
        assertEquals(new TierDataComponent(Tier.MYTHICAL, inChest.rolls(), true, "Steve"), data(slot(8)));

        // In creative mode, /give produces a sword with no tier data.
        player.setCreative(true);
        assertNull(data(give("iron_sword")));
    }

    @Test
    void closingACraftingTableGivesTheGridBackTiered() throws IOException {
        load("rare");
        clear();
        var table = new class_1714(TestGame.player().getInventory());
        // The sword left in the grid is handed back when the table closes, rolled rare with Steve
        // as owner.
        table.placeStack(1, new class_1799(class_1802.IRON_SWORD));
        table.onClosed(TestGame.player());
        assertEquals(List.of(Tier.RARE, "Steve"), List.of(data(slot(0)).tier(), data(slot(0)).originalOwner()));
    }

    @Test
    void otherVersionRegeneratesDefaultsAndUnreadableFileKeepsThem() throws IOException {
        load("mythical");
        // Changing the stored version from 19 to 18 makes load() regenerate defaults: the mythical
        // weight goes back to 0.5 and the file is rewritten with version 19.
        Files.writeString(FILE, Files.readString(FILE).replace("\"version\":19", "\"version\":18"));
        ModConfig.load();
        assertEquals(0.5, ModConfig.get().getWeight(Tier.MYTHICAL));
        assertTrue(Files.readString(FILE).contains("\"version\": 19"));
        load("mythical");
        // A file that fails to parse leaves the defaults in force, so the mythical weight reads
        // 0.5 rather than the 1 that load("mythical") set just before.
        Files.writeString(FILE, "{ not json");
        ModConfig.load();
        assertEquals(0.5, ModConfig.get().getWeight(Tier.MYTHICAL));
    }
}
