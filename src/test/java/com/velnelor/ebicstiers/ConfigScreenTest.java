/*
 * Opens the config screen as Mod Menu would and edits its entries by category and label, then
 * checks what reaches the two JSON files and the game. One test saves a colour, weights, a range
 * and enabled flags, then lets a new sword roll to see that the roll uses them. The other connects
 * to a remote server, where the three gameplay categories hold only a note and saving writes only
 * the client file. restore() leaves any remote connection, closes the screen and resets both
 * configs.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.tier.Tier;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 26: the config screen opened through Mod Menu, in single-player and on a remote server. */
class ConfigScreenTest {
    /**
     * Order matters: open() compares the whole list, and the remote test takes entries 1 to 3 as
     * the gameplay categories.
     */
    private static final List<String> CATEGORIES = List.of("Client", "Gameplay", "Attributes", "Horse Armor");

    private static ClothConfigScreen open() {
        TestGame.server();
        // TestGame.server() runs first so the game is up before the screen is built; every open
        // also checks the four titles in order.
        ClothConfigScreen screen = (ClothConfigScreen) class_310.method_1551().openModConfigScreen();
        assertEquals(CATEGORIES, screen.getCategoryTitles());
        return screen;
    }

    private static String name(Tier tier) {
        // Builds the tier's shown name from its translation key, so labels such as "Mythical
        // Weight" can be found for each tier.
        return class_2561.method_43471("tier.ebics-tiers." + tier.getId()).getString();
    }

    private static Path file(String name) {
        return FabricLoader.getInstance().getConfigDir().resolve(name);
    }

    private static JsonObject read(String name) throws Exception {
        return JsonParser.parseString(Files.readString(file(name))).getAsJsonObject();
    }

    @AfterEach
    void restore() {
        class_310.method_1551().leaveRemote();
        class_310.method_1551().setScreen(null);
        ModConfig.applyDefaults();
        ClientModConfig.applyDefaults();
    }

    @Test
    void playerChangesColourWeightRangeAndFlagAndTheNextRollUsesThem() throws Exception {
        ClothConfigScreen screen = open();
        // setValue returns whether the entry accepted the value.
        assertTrue(screen.findEntry("Client", "Mythical Color").setValue(0x123456));
        var mythicalWeight = screen.findEntry("Gameplay", "Mythical Weight");
        // A refused value leaves the entry as it was, so mythical still reads its default 0.5.
        assertFalse(mythicalWeight.setValue(100.5), "a weight above 100 is refused");
        assertEquals(0.5, mythicalWeight.getValue());
        // All weight goes on mythical, so the sword spawned below can only roll mythical.
        for (Tier tier : Tier.values()) {
            assertTrue(screen.findEntry("Gameplay", name(tier) + " Weight").setValue(tier == Tier.MYTHICAL ? 100 : 0));
        }
        // A min and max of 0.4 both pin mythical attack damage to exactly 0.4.
        assertTrue(screen.findEntry("Attributes", "Attack Damage", "Mythical Min").setValue(0.4));
        assertTrue(screen.findEntry("Attributes", "Attack Damage", "Mythical Max").setValue(0.4));
        for (String attribute : List.of("Knockback", "Reinforcement")) {
            assertTrue(screen.findEntry("Attributes", attribute, "Enabled").setValue(false));
        }
        // Nothing reaches either file until save().
        screen.save();

        assertEquals("#123456", read("ebics-tiers-client.json").getAsJsonObject("tier_colors").get("mythical").getAsString());
        JsonObject config = read("ebics-tiers.json");
        assertEquals(100.0, config.getAsJsonObject("tier_weights").get("mythical").getAsDouble());
        assertEquals(0.0, config.getAsJsonObject("tier_weights").get("common").getAsDouble());
        JsonObject range = config.getAsJsonObject("attributes").getAsJsonObject("attack_damage").getAsJsonObject("mythical");
        assertEquals(0.4, range.get("min").getAsDouble());
        assertEquals(0.4, range.get("max").getAsDouble());
        assertFalse(config.getAsJsonObject("enabled_attributes").get("knockback").getAsBoolean());

        class_3218 world = TestGame.server().getOverworld();
        // Spawning and then removing an item entity is enough for its stack to roll, using the
        // values just saved.
        class_1542 item = new class_1542(world, new class_1799(class_1802.IRON_SWORD));
        world.spawnEntity(item);
        world.removeEntity(item);
        TierDataComponent data = item.method_6983().method_58694(ModComponents.GEAR_TIER);
        assertEquals(Tier.MYTHICAL, data.tier());
        // With knockback and reinforcement off, the sword's four mythical slots are expected to
        // hold exactly these four attributes.
        Set<TierAttribute> rolled = data.rolls().stream().map(TierDataComponent.RolledAttribute::attribute)
                .collect(Collectors.toSet());
        assertEquals(Set.of(TierAttribute.ATTACK_DAMAGE, TierAttribute.ATTACK_SPEED, TierAttribute.CRITICAL_DAMAGE,
                TierAttribute.INTERACTION_RANGE), rolled);
        assertEquals(0.4, data.getValue(TierAttribute.ATTACK_DAMAGE));
    }

    @Test
    void onARemoteServerOnlyTheClientFileIsSaved() throws Exception {
        // The gameplay file is set to "{}" so that any write to it would show in the last
        // assertion.
        Files.writeString(file("ebics-tiers.json"), "{}");
        class_310.method_1551().connectToRemote("play.example.net");
        ClothConfigScreen screen = open();
        String note = class_2561.method_43471("config.ebics-tiers.gameplay.server_only").getString();
        // subList(1, 4) is Gameplay, Attributes and Horse Armor; on a remote server each holds
        // only the server-only note, so no gameplay value can be edited.
        for (var category : screen.getCategories().subList(1, 4)) {
            assertEquals(List.of(note), category.getEntries().stream().map(e -> e.getFieldName().getString()).toList());
        }
        assertTrue(screen.findEntry("Client", "Common Color").setValue(0x010203));
        screen.save();
        // The client colour is still saved, as #010203.
        assertEquals("#010203", read("ebics-tiers-client.json").getAsJsonObject("tier_colors").get("common").getAsString());
        assertEquals("{}", Files.readString(file("ebics-tiers.json")));
    }
}
