/*
 * Starts the game through TestGame if no earlier test did, then checks in one test what that start
 * left behind. It checks both config files with their default values, the registered data
 * component, items and creative tabs, and the gear categories given to vanilla items. It also
 * checks that the tier command was added and that the joining player got the root advancement. The
 * helpers id and read build identifiers in the ebics-tiers namespace and parse the config text
 * captured at start.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.item.ModItems;
import com.velnelor.ebicstiers.tier.GearCategory;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import java.util.List;

import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 21: what the mod sets up when the game starts and a player joins. */
class StartTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("ebics-tiers", path);
    }

    /**
     * Reads the text captured in TestGame.CONFIG_AT_START, not the config folder, so a test that
     * changes settings cannot alter what is checked here. The containsKey assertion turns a file
     * that failed to read into a named failure instead of a parse error on a null string.
     */
    private static JsonObject read(String file) {
        assertTrue(TestGame.CONFIG_AT_START.containsKey(file), file + " written at start");
        return JsonParser.parseString(TestGame.CONFIG_AT_START.get(file)).getAsJsonObject();
    }

    @Test
    void startRegistersEverythingAndTheJoiningPlayerGetsTheTab() {
        // This call starts the game on first use, which is what fills CONFIG_AT_START before read
        // is called below.
        MinecraftServer server = TestGame.server();
        assertTrue(MixinAgent.failures().isEmpty(), "every mixin applied");

        JsonObject config = read("ebics-tiers.json");
        assertEquals(19, config.get("version").getAsInt());
        assertEquals(50.0, config.getAsJsonObject("tier_weights").get("common").getAsDouble());
        JsonObject client = read("ebics-tiers-client.json");
        assertEquals("#FFAA00", client.getAsJsonObject("tier_colors").get("legendary").getAsString());

        assertEquals(ModComponents.GEAR_TIER, class_7923.field_49658.get(id("gear_tier")));
        for (String item : List.of("reroll_template", "amalgem", "commoner_icon", "uncommoner_icon", "rarity_icon",
                "epic_ebic_icon", "mythless_icon", "stuff_of_legends_icon")) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        // The reroll template stacks to 16 per slot.
        assertEquals(16, new class_1799(ModItems.REROLL_TEMPLATE).getMaxCount());
        List<class_1792> tab = class_7923.field_44687.get(id("main")).getDisplayStacks().stream()
                .map(class_1799::method_7909).toList();
        // The mod's own tab must list exactly these two items, in this order, with nothing else.
        assertEquals(List.of(ModItems.REROLL_TEMPLATE, ModItems.AMALGEM), tab);
        List<class_1792> ingredients = class_7923.field_44687.get(class_7706.field_41062.method_29177()).getDisplayStacks()
                .stream().map(class_1799::method_7909).toList();
        // The vanilla tab only needs to contain both items, so other entries and their order are
        // not checked.
        assertTrue(ingredients.containsAll(List.of(ModItems.REROLL_TEMPLATE, ModItems.AMALGEM)));

        assertEquals(GearCategory.MELEE, category(class_1802.IRON_SWORD));
        assertEquals(GearCategory.TOOL, category(class_1802.IRON_PICKAXE));
        assertEquals(GearCategory.RANGED, category(class_1802.field_8102));
        assertEquals(GearCategory.HELMET, category(class_1802.IRON_HELMET));
        assertEquals(GearCategory.SHIELD, category(class_1802.field_8255));
        assertEquals(GearCategory.ELYTRA, category(class_1802.field_8833));
        assertEquals(GearCategory.HORSE_ARMOR, category(class_1802.field_64377));

        assertNotNull(server.getCommandManager().getDispatcher().getRoot().getChild("tier"));
        // The impossible criterion can only be granted by code, so finding it granted shows the
        // join handling awarded the root advancement.
        assertTrue(TestGame.player().method_14236().getGranted(id("rarities/root")).contains("impossible"));
    }

    /**
     * Maps an item with no category to null, so each assertEquals above compares directly against
     * the expected enum constant.
     */
    private static GearCategory category(class_1792 item) {
        return TierableItemRegistry.getCategory(item).orElse(null);
    }
}
