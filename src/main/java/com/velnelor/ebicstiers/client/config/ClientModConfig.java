/*
 * Holds the per-tier color strings in one static instance, saved as pretty-printed JSON with a
 * version and a tier_colors object. Until load runs, get returns the built-in defaults. load first
 * copies colors from the older shared file when no client file exists yet, then reads the file,
 * regenerates it or falls back to defaults. Colors stay hex strings and are parsed on each lookup.
 */
package com.velnelor.ebicstiers.client.config;

import com.velnelor.ebicstiers.EbicsTiersMod;
import com.velnelor.ebicstiers.tier.Tier;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side tier color config (ebics-tiers-client.json).
 */
@Environment(EnvType.CLIENT)
public final class ClientModConfig {
    public static final int CONFIG_VERSION = 1;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("ebics-tiers-client.json");
    private static final Path LEGACY_SERVER_CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("ebics-tiers.json");

    /**
     * Starts as defaults, so get never returns null, even before load.
     */
    private static ClientModConfig INSTANCE = createDefaults();

    public int version = CONFIG_VERSION;
    public final Map<String, String> tierColors = new LinkedHashMap<>();

    private ClientModConfig() {}

    public static ClientModConfig get() {
        return INSTANCE;
    }

    public static void load() {
        try {
            // This must run first because it only acts while the client file is missing. On
            // success it writes that file, so the existence check below then reads the migrated
            // colors back.
            migrateLegacyColorsIfNeeded();

            if (!Files.exists(CONFIG_PATH)) {
                INSTANCE = createDefaults();
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                int fileVersion = json.has("version") ? json.get("version").getAsInt() : 0;

                // Any mismatch, including a file with no version (read as 0), drops its colors and
                // rewrites the file with defaults.
                if (fileVersion != CONFIG_VERSION) {
                    EbicsTiersMod.LOGGER.info(
                        "Client config version {} differs from {}, regenerating defaults",
                        fileVersion, CONFIG_VERSION);
                    INSTANCE = createDefaults();
                    save();
                    return;
                }

                INSTANCE = fromJson(json);
            }
            EbicsTiersMod.LOGGER.info("Loaded client config from {}", CONFIG_PATH);
        } catch (Exception e) {
            EbicsTiersMod.LOGGER.error("Failed to load client config, using defaults", e);
            INSTANCE = createDefaults();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE.toJson(), writer);
            }
        } catch (IOException e) {
            EbicsTiersMod.LOGGER.error("Failed to save client config", e);
        }
    }

    public static void applyDefaults() {
        INSTANCE = createDefaults();
        save();
    }

    public int getColorRgb(Tier tier) {
        // Forces full alpha, e.g. #55FF55 gives 0xFF55FF55.
        return getColorPickerValue(tier) | 0xFF000000;
    }

    /** Color picker value (0x00RRGGBB). */
    public int getColorPickerValue(Tier tier) {
        // A tier with no entry shows white. The leading # is optional.
        String hex = tierColors.getOrDefault(tier.getId(), "#FFFFFF");
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        try {
            // The mask keeps the low 24 bits, so "7FFF0000" yields 0xFF0000. Text that does not
            // parse as an int falls back to white.
            return Integer.parseInt(hex, 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            return 0xFFFFFF;
        }
    }

    public void setColorRgb(Tier tier, int argb) {
        // Drops alpha and stores six uppercase hex digits, e.g. 0xFF5555FF becomes "#5555FF".
        tierColors.put(tier.getId(), String.format("#%06X", argb & 0xFFFFFF));
    }

    private static void migrateLegacyColorsIfNeeded() {
        // Runs only when the client file is absent and the legacy file exists.
        if (Files.exists(CONFIG_PATH) || !Files.exists(LEGACY_SERVER_CONFIG_PATH)) {
            return;
        }

        try (Reader reader = Files.newBufferedReader(LEGACY_SERVER_CONFIG_PATH)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (!json.has("tier_colors")) {
                return;
            }

            ClientModConfig migrated = createDefaults();
            JsonObject colors = json.getAsJsonObject("tier_colors");
            // Legacy entries are laid over the defaults, so tiers missing from the old file keep
            // their default color. An object or array value throws, which is logged as a warning
            // and leaves INSTANCE unchanged.
            colors.entrySet().forEach(e ->
                migrated.tierColors.put(e.getKey(), e.getValue().getAsString()));

            INSTANCE = migrated;
            save();
            EbicsTiersMod.LOGGER.info("Migrated tier colors from legacy server config into {}",
                CONFIG_PATH);
        } catch (Exception e) {
            EbicsTiersMod.LOGGER.warn("Failed to migrate legacy tier colors", e);
        }
    }

    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("version", version);
        json.add("tier_colors", GSON.toJsonTree(tierColors));
        return json;
    }

    private static ClientModConfig fromJson(JsonObject json) {
        ClientModConfig config = createDefaults();
        if (json.has("version")) {
            config.version = json.get("version").getAsInt();
        }
        if (json.has("tier_colors")) {
            // Clearing first makes the file's list replace the defaults entirely, unlike
            // migration, so a tier left out of the file shows white.
            config.tierColors.clear();
            JsonObject colors = json.getAsJsonObject("tier_colors");
            colors.entrySet().forEach(e ->
                config.tierColors.put(e.getKey(), e.getValue().getAsString()));
        }
        return config;
    }

    private static ClientModConfig createDefaults() {
        ClientModConfig config = new ClientModConfig();
        config.version = CONFIG_VERSION;
        config.tierColors.put("common", "#FFFFFF");
        config.tierColors.put("uncommon", "#55FF55");
        config.tierColors.put("rare", "#5555FF");
        config.tierColors.put("epic", "#AA00AA");
        config.tierColors.put("legendary", "#FFAA00");
        config.tierColors.put("mythical", "#FF5555");
        return config;
    }
}
