/*
 * Holds the mod's tier settings in one shared instance and persists them as pretty-printed JSON in
 * the Fabric config directory. The settings are tier roll weights, per-attribute min/max ranges
 * per tier for general gear, horse armor, shields and elytra, and on/off flags. load() reads the
 * file, but writes fresh defaults when the file is absent or its version differs from
 * CONFIG_VERSION. On any exception it falls back to in-memory defaults. fromJson starts from the
 * defaults and replaces each section the file contains. Callers read through get(); setters change
 * the instance in memory and reach disk only when save() is called afterwards.
 */
package com.velnelor.ebicstiers.config;

import com.velnelor.ebicstiers.EbicsTiersMod;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.tier.GearCategory;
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

import net.fabricmc.loader.api.FabricLoader;

/**
 * Main configuration for EBic's Tiers mod.
 */
public final class ModConfig {

    /**
     * Compared for exact equality in load(), so an older or newer file is discarded and
     * overwritten with defaults. Edits to createDefaults reach existing config files only when
     * this number changes.
     */
    public static final int CONFIG_VERSION = 19;

    /**
     * Shared by save() for writing and by toJson() to turn the Double and Boolean maps into JSON
     * objects.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes; both load() and save() use this single file.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("ebics-tiers.json");

    /**
     * Filled eagerly so get() returns usable defaults even before load() has run; load(), reload()
     * and applyDefaults() replace this reference rather than mutating it.
     */
    private static ModConfig INSTANCE = createDefaults();

    /**
     * Set by fromJson from the file; since load() only calls fromJson after the versions match, a
     * loaded instance always carries CONFIG_VERSION.
     */
    public int version = CONFIG_VERSION;
    /**
     * Tier id to weight; getWeight returns 0.0 for ids not present. The defaults add up to 100 (50
     * + 25 + 15 + 7 + 2.5 + 0.5).
     */
    public final Map<String, Double> tierWeights = new LinkedHashMap<>();
    /**
     * Attribute id to tier id to Range for general gear. The defaults never fill a "common" entry,
     * so getRange yields (0, 0) for that tier.
     */
    public final Map<String, Map<String, Range>> attributes = new LinkedHashMap<>();
    /**
     * Category tables that getRange consults before the general table, only for the matching
     * category and only when they contain the attribute.
     */
    public final Map<String, Map<String, Range>> horseArmorAttributes = new LinkedHashMap<>();
    public final Map<String, Map<String, Range>> shieldAttributes = new LinkedHashMap<>();
    public final Map<String, Map<String, Range>> elytraAttributes = new LinkedHashMap<>();
    /**
     * Missing ids count as enabled in isAttributeEnabled. Shield and elytra have no flag map of
     * their own, so those categories are governed by this one.
     */
    public final Map<String, Boolean> enabledAttributes = new LinkedHashMap<>();
    public final Map<String, Boolean> enabledHorseArmorAttributes = new LinkedHashMap<>();

    private ModConfig() {
        // Private constructor to enforce singleton
    }

    /**
     * Callers that keep the returned object see stale values after a later load() or
     * applyDefaults(), because those swap in a new instance.
     */
    public static ModConfig get() {
        return INSTANCE;
    }

    /**
     * Every path leaves INSTANCE non-null: the file contents, regenerated defaults, or defaults
     * after an error.
     */
    public static void load() {
        try {
            // A missing file is created with the defaults, giving the user a complete file to
            // edit.
            if (!Files.exists(CONFIG_PATH)) {
                INSTANCE = createDefaults();
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // A file without a "version" key reads as 0, which can never equal CONFIG_VERSION,
                // so it is regenerated.
                int fileVersion = root.has("version") ? root.get("version").getAsInt() : 0;

                // A mismatch discards every user edit in the file: the whole file is rewritten
                // from createDefaults.
                if (fileVersion != CONFIG_VERSION) {
                    EbicsTiersMod.LOGGER.info("Config version {} differs from {}, regenerating defaults", fileVersion, CONFIG_VERSION);
                    INSTANCE = createDefaults();
                    save();
                    return;
                }

                // Malformed content, such as a section that is not an object or a range missing
                // "min", throws here and is handled by the catch below.
                INSTANCE = fromJson(root);
            }

            EbicsTiersMod.LOGGER.info("Loaded config from {}", CONFIG_PATH);
        } catch (Exception e) {
            // Defaults are used in memory only and nothing is saved, so the broken file stays on
            // disk unchanged for the next load.
            EbicsTiersMod.LOGGER.error("Failed to load config, using defaults", e);
            INSTANCE = createDefaults();
        }
    }

    /**
     * Always writes the current INSTANCE, not the receiver of any setter call. Only IOException is
     * caught and logged; any other exception reaches the caller. newBufferedWriter truncates an
     * existing file before writing.
     */
    public static void save() {
        try {
            // Creates the config directory if it is missing, so the first save on a fresh install
            // does not fail.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE.toJson(), writer);
            }
        } catch (IOException e) {
            EbicsTiersMod.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Behaves exactly like load(), including regenerating the file on a version mismatch.
     */
    public static void reload() {
        load();
    }

    /**
     * Replaces all current settings with the defaults and overwrites the file with them.
     */
    public static void applyDefaults() {
        INSTANCE = createDefaults();
        save();
    }

    /**
     * Setters change only this object; the change is written to disk only if this is the instance
     * from get() and save() follows.
     */
    public void setTierWeight(Tier tier, double weight) {
        tierWeights.put(tier.getId(), weight);
    }

    /**
     * computeIfAbsent creates the inner tier map the first time an attribute is set; a later call
     * for the same tier replaces the earlier range.
     */
    public void setAttributeRange(TierAttribute attribute, Tier tier, double min, double max) {
        attributes.computeIfAbsent(attribute.getId(), k -> new LinkedHashMap<>())
                .put(tier.getId(), new Range(min, max));
    }

    /**
     * Writes to the horse armor table, which getRange uses ahead of the general table for
     * HORSE_ARMOR.
     */
    public void setHorseArmorRange(TierAttribute attribute, Tier tier, double min, double max) {
        horseArmorAttributes.computeIfAbsent(attribute.getId(), k -> new LinkedHashMap<>())
                .put(tier.getId(), new Range(min, max));
    }

    public void setAttributeEnabled(TierAttribute attribute, boolean enabled) {
        enabledAttributes.put(attribute.getId(), enabled);
    }

    public void setHorseArmorAttributeEnabled(TierAttribute attribute, boolean enabled) {
        enabledHorseArmorAttributes.put(attribute.getId(), enabled);
    }

    /**
     * HORSE_ARMOR reads its own flag map; every other category, including SHIELD, ELYTRA and null,
     * reads enabledAttributes. An id missing from the chosen map counts as enabled.
     */
    public boolean isAttributeEnabled(TierAttribute attribute, GearCategory category) {
        if (category == GearCategory.HORSE_ARMOR) {
            return enabledHorseArmorAttributes.getOrDefault(attribute.getId(), true);
        }
        return enabledAttributes.getOrDefault(attribute.getId(), true);
    }

    /**
     * A tier id missing from the weight map gives weight 0.0, not an exception.
     */
    public double getWeight(Tier tier) {
        return tierWeights.getOrDefault(tier.getId(), 0.0);
    }

    /**
     * Passing null matches none of the category checks, so only the general table is used.
     */
    public Range getRange(TierAttribute attribute, Tier tier) {
        return getRange(attribute, tier, null);
    }

    /**
     * A category table overrides only when it has the attribute. If it has the attribute but not
     * the tier, the result is (0, 0) with no fallback. Shield ARMOR_POINTS for "common" gives (0,
     * 0). Shield ATTACK_DAMAGE is absent from the shield table, so the general epic range (0.15,
     * 0.22) applies.
     */
    public Range getRange(TierAttribute attribute, Tier tier, GearCategory category) {
        if (category == GearCategory.HORSE_ARMOR) {
            var horseAttrs = horseArmorAttributes.get(attribute.getId());
            if (horseAttrs != null) {
                return horseAttrs.getOrDefault(tier.getId(), new Range(0, 0));
            }
        }
        if (category == GearCategory.SHIELD) {
            var shieldAttrs = shieldAttributes.get(attribute.getId());
            if (shieldAttrs != null) {
                return shieldAttrs.getOrDefault(tier.getId(), new Range(0, 0));
            }
        }
        if (category == GearCategory.ELYTRA) {
            var elytraAttrs = elytraAttributes.get(attribute.getId());
            if (elytraAttrs != null) {
                return elytraAttrs.getOrDefault(tier.getId(), new Range(0, 0));
            }
        }
        // Reached for a null category, for categories with no table of their own, and when a
        // category table lacks this attribute; unknown attributes or tiers give (0, 0).
        var attrRanges = attributes.get(attribute.getId());
        if (attrRanges == null) {
            return new Range(0, 0);
        }
        return attrRanges.getOrDefault(tier.getId(), new Range(0, 0));
    }

    /**
     * Builds the JSON tree that fromJson reads back. The section keys and the "min"/"max" field
     * names here must stay identical to those read in fromJson, or saved values are lost on the
     * next load.
     */
    private JsonObject toJson() {
        JsonObject root = new JsonObject();
        root.addProperty("version", version);

        // Gson turns the Map<String, Double> into an object of numbers, keeping the LinkedHashMap
        // insertion order in the file.
        root.add("tier_weights", GSON.toJsonTree(tierWeights));

        // Each Range is written as an explicit {"min", "max"} object. The same nested loop follows
        // for horse armor, shield and elytra.
        JsonObject attrs = new JsonObject();
        for (var entry : attributes.entrySet()) {
            JsonObject tiers = new JsonObject();
            for (var tierEntry : entry.getValue().entrySet()) {
                JsonObject range = new JsonObject();
                range.addProperty("min", tierEntry.getValue().min());
                range.addProperty("max", tierEntry.getValue().max());
                tiers.add(tierEntry.getKey(), range);
            }
            attrs.add(entry.getKey(), tiers);
        }
        root.add("attributes", attrs);

        JsonObject horseAttrs = new JsonObject();
        for (var entry : horseArmorAttributes.entrySet()) {
            JsonObject tiers = new JsonObject();
            for (var tierEntry : entry.getValue().entrySet()) {
                JsonObject range = new JsonObject();
                range.addProperty("min", tierEntry.getValue().min());
                range.addProperty("max", tierEntry.getValue().max());
                tiers.add(tierEntry.getKey(), range);
            }
            horseAttrs.add(entry.getKey(), tiers);
        }
        root.add("horse_armor_attributes", horseAttrs);

        // Shield attributes
        JsonObject shieldAttrs = new JsonObject();
        for (var entry : shieldAttributes.entrySet()) {
            JsonObject tiers = new JsonObject();
            for (var tierEntry : entry.getValue().entrySet()) {
                JsonObject range = new JsonObject();
                range.addProperty("min", tierEntry.getValue().min());
                range.addProperty("max", tierEntry.getValue().max());
                tiers.add(tierEntry.getKey(), range);
            }
            shieldAttrs.add(entry.getKey(), tiers);
        }
        root.add("shield_attributes", shieldAttrs);

        // Elytra attributes
        JsonObject elytraAttrs = new JsonObject();
        for (var entry : elytraAttributes.entrySet()) {
            JsonObject tiers = new JsonObject();
            for (var tierEntry : entry.getValue().entrySet()) {
                JsonObject range = new JsonObject();
                range.addProperty("min", tierEntry.getValue().min());
                range.addProperty("max", tierEntry.getValue().max());
                tiers.add(tierEntry.getKey(), range);
            }
            elytraAttrs.add(entry.getKey(), tiers);
        }
        root.add("elytra_attributes", elytraAttrs);

        // The Boolean flag maps serialize directly as JSON objects of true/false values.
        root.add("enabled_attributes", GSON.toJsonTree(enabledAttributes));
        root.add("enabled_horse_armor_attributes", GSON.toJsonTree(enabledHorseArmorAttributes));

        return root;
    }

    /**
     * Starts from createDefaults, so a section missing from the file keeps its defaults. A section
     * that is present is cleared and replaced wholesale. An attribute deleted from a present
     * section therefore reads as (0, 0) and as enabled. Any malformed entry throws, and load()
     * catches it.
     */
    private static ModConfig fromJson(JsonObject root) {
        ModConfig config = createDefaults();

        if (root.has("version")) {
            config.version = root.get("version").getAsInt();
        }

        if (root.has("tier_weights")) {
            // The clear makes the file authoritative: default tiers not listed in the file are
            // dropped rather than merged.
            config.tierWeights.clear();
            JsonObject weights = root.getAsJsonObject("tier_weights");
            weights.entrySet().forEach(e -> config.tierWeights.put(e.getKey(), e.getValue().getAsDouble()));
        }

        if (root.has("attributes")) {
            config.attributes.clear();
            JsonObject attrs = root.getAsJsonObject("attributes");
            for (var attrEntry : attrs.entrySet()) {
                Map<String, Range> ranges = new LinkedHashMap<>();
                JsonObject tiers = attrEntry.getValue().getAsJsonObject();
                for (var tierEntry : tiers.entrySet()) {
                    JsonObject range = tierEntry.getValue().getAsJsonObject();
                    // Both "min" and "max" are required; a missing key makes get() return null and
                    // the chained call throw. Values are stored as given, with no check that min
                    // does not exceed max.
                    ranges.put(tierEntry.getKey(), new Range(
                            range.get("min").getAsDouble(),
                            range.get("max").getAsDouble()
                    ));
                }
                config.attributes.put(attrEntry.getKey(), ranges);
            }
        }

        if (root.has("horse_armor_attributes")) {
            config.horseArmorAttributes.clear();
            JsonObject attrs = root.getAsJsonObject("horse_armor_attributes");
            for (var attrEntry : attrs.entrySet()) {
                Map<String, Range> ranges = new LinkedHashMap<>();
                JsonObject tiers = attrEntry.getValue().getAsJsonObject();
                for (var tierEntry : tiers.entrySet()) {
                    JsonObject range = tierEntry.getValue().getAsJsonObject();
                    ranges.put(tierEntry.getKey(), new Range(
                            range.get("min").getAsDouble(),
                            range.get("max").getAsDouble()
                    ));
                }
                config.horseArmorAttributes.put(attrEntry.getKey(), ranges);
            }
        }

        // Load shield attributes
        if (root.has("shield_attributes")) {
            config.shieldAttributes.clear();
            JsonObject attrs = root.getAsJsonObject("shield_attributes");
            for (var attrEntry : attrs.entrySet()) {
                Map<String, Range> ranges = new LinkedHashMap<>();
                JsonObject tiers = attrEntry.getValue().getAsJsonObject();
                for (var tierEntry : tiers.entrySet()) {
                    JsonObject range = tierEntry.getValue().getAsJsonObject();
                    ranges.put(tierEntry.getKey(), new Range(
                            range.get("min").getAsDouble(),
                            range.get("max").getAsDouble()
                    ));
                }
                config.shieldAttributes.put(attrEntry.getKey(), ranges);
            }
        }

        // Load elytra attributes
        if (root.has("elytra_attributes")) {
            config.elytraAttributes.clear();
            JsonObject attrs = root.getAsJsonObject("elytra_attributes");
            for (var attrEntry : attrs.entrySet()) {
                Map<String, Range> ranges = new LinkedHashMap<>();
                JsonObject tiers = attrEntry.getValue().getAsJsonObject();
                for (var tierEntry : tiers.entrySet()) {
                    JsonObject range = tierEntry.getValue().getAsJsonObject();
                    ranges.put(tierEntry.getKey(), new Range(
                            range.get("min").getAsDouble(),
                            range.get("max").getAsDouble()
                    ));
                }
                config.elytraAttributes.put(attrEntry.getKey(), ranges);
            }
        }

        // Values must be JSON booleans; getAsBoolean on anything else throws, and load() falls
        // back to defaults.
        if (root.has("enabled_attributes")) {
            config.enabledAttributes.clear();
            JsonObject enabled = root.getAsJsonObject("enabled_attributes");
            enabled.entrySet().forEach(e -> config.enabledAttributes.put(e.getKey(), e.getValue().getAsBoolean()));
        }

        if (root.has("enabled_horse_armor_attributes")) {
            config.enabledHorseArmorAttributes.clear();
            JsonObject enabled = root.getAsJsonObject("enabled_horse_armor_attributes");
            enabled.entrySet().forEach(e -> config.enabledHorseArmorAttributes.put(e.getKey(), e.getValue().getAsBoolean()));
        }

        return config;
    }

    /**
     * Builds the full default set: weights for six tiers and ranges for five. The ranges are given
     * without a "common" entry, so lookups for that tier resolve to (0, 0).
     */
    private static ModConfig createDefaults() {
        ModConfig config = new ModConfig();
        config.version = CONFIG_VERSION;

        config.tierWeights.put("common", 50.0);
        config.tierWeights.put("uncommon", 25.0);
        config.tierWeights.put("rare", 15.0);
        config.tierWeights.put("epic", 7.0);
        config.tierWeights.put("legendary", 2.5);
        config.tierWeights.put("mythical", 0.5);

        // Each putAttr row lists ranges in the order uncommon, rare, epic, legendary, mythical.
        // For ATTACK_DAMAGE, the fourth argument (0.24, 0.32) is the legendary range.
        putAttr(config, TierAttribute.ATTACK_DAMAGE, r(0.05, 0.08), r(0.09, 0.14), r(0.15, 0.22), r(0.24, 0.32), r(0.35, 0.50));
        putAttr(config, TierAttribute.ATTACK_SPEED, r(0.04, 0.07), r(0.08, 0.12), r(0.13, 0.18), r(0.20, 0.26), r(0.28, 0.38));
        putAttr(config, TierAttribute.ARMOR_POINTS, r(0.16, 0.24), r(0.28, 0.40), r(0.44, 0.60), r(0.66, 0.84), r(0.90, 1.20));

        putAttr(config, TierAttribute.KNOCKBACK, r(0.12, 0.23), r(0.29, 0.46), r(0.52, 0.69), r(0.80, 1.04), r(1.15, 1.61));

        putAttr(config, TierAttribute.ARROW_DAMAGE, r(0.12, 0.20), r(0.20, 0.35), r(0.35, 0.55), r(0.55, 0.85), r(0.85, 1.25));
        putAttr(config, TierAttribute.ARMOR_TOUGHNESS, r(0.30, 0.60), r(0.70, 1.10), r(1.20, 1.80), r(2.00, 2.80), r(3.00, 4.00));
        putAttr(config, TierAttribute.KNOCKBACK_RESISTANCE, r(0.02, 0.04), r(0.05, 0.08), r(0.09, 0.12), r(0.14, 0.18), r(0.20, 0.28));
        putAttr(config, TierAttribute.MAX_HEALTH, r(0.45, 0.80), r(0.80, 1.15), r(1.00, 1.45), r(1.25, 1.80), r(1.45, 2.00));

        putAttr(config, TierAttribute.INTERACTION_RANGE, r(0.12, 0.23), r(0.29, 0.46), r(0.52, 0.75), r(0.80, 1.15), r(1.26, 1.72));

        putAttr(config, TierAttribute.MINING_EFFICIENCY, r(0.58, 1.72), r(2.30, 3.45), r(3.45, 5.75), r(5.75, 8.05), r(8.05, 11.50));
        putAttr(config, TierAttribute.SAFE_FALL_DISTANCE, r(0.50, 1.00), r(1.00, 2.00), r(2.00, 3.00), r(3.50, 5.00), r(5.50, 8.00));
        putAttr(config, TierAttribute.JUMP_HEIGHT, r(0.03, 0.06), r(0.07, 0.10), r(0.11, 0.15), r(0.16, 0.22), r(0.24, 0.32));
        putAttr(config, TierAttribute.OXYGEN_BONUS, r(0.85, 1.70), r(1.70, 2.55), r(2.55, 3.40), r(3.40, 5.10), r(5.10, 6.80));

        putAttr(config, TierAttribute.LUCK, r(0.15, 0.35), r(0.35, 0.55), r(0.55, 0.80), r(0.80, 1.05), r(1.05, 1.35));

        putAttr(config, TierAttribute.CRITICAL_DAMAGE, r(0.06, 0.12), r(0.14, 0.21), r(0.23, 0.32), r(0.35, 0.46), r(0.52, 0.69));
        putAttr(config, TierAttribute.REINFORCEMENT, r(0.11, 0.20), r(0.24, 0.36), r(0.38, 0.55), r(0.57, 0.80), r(0.83, 1.10));
        putAttr(config, TierAttribute.CHARGE_TIME, r(0.03, 0.06), r(0.08, 0.12), r(0.14, 0.18), r(0.20, 0.28), r(0.30, 0.40));
        putAttr(config, TierAttribute.VELOCITY, r(0.05, 0.10), r(0.12, 0.18), r(0.20, 0.28), r(0.30, 0.40), r(0.45, 0.60));
        putAttr(config, TierAttribute.HUNGER_EFFICIENCY, r(0.08, 0.14), r(0.18, 0.26), r(0.28, 0.40), r(0.42, 0.58), r(0.58, 0.78));

        putAttr(config, TierAttribute.MOVEMENT_SPEED, r(0.022, 0.046), r(0.055, 0.09), r(0.10, 0.13), r(0.14, 0.20), r(0.22, 0.28));
        putAttr(config, TierAttribute.SNEAKING_SPEED, r(0.25, 0.40), r(0.45, 0.65), r(0.70, 0.95), r(1.00, 1.25), r(1.25, 1.50));
        putAttr(config, TierAttribute.MOB_OBSCURITY, r(0.042, 0.063), r(0.084, 0.126), r(0.147, 0.189), r(0.21, 0.252), r(0.26, 0.315));
        putAttr(config, TierAttribute.SHIELDING_SPEED, r(0.05, 0.10), r(0.12, 0.18), r(0.20, 0.28), r(0.30, 0.40), r(0.45, 0.60));
        putAttr(config, TierAttribute.LURING_SPEED, r(0.08, 0.14), r(0.16, 0.26), r(0.32, 0.48), r(0.58, 0.72), r(0.85, 1.00));
        putAttr(config, TierAttribute.REELING_FORCE, r(0.08, 0.15), r(0.18, 0.28), r(0.30, 0.42), r(0.45, 0.58), r(0.60, 0.80));
        putAttr(config, TierAttribute.CASTING_DISTANCE, r(0.07, 0.13), r(0.15, 0.24), r(0.30, 0.45), r(0.52, 0.68), r(0.75, 1.00));

        // Grip strength
        putAttr(config, TierAttribute.GRIP_STRENGTH, r(0.055, 0.110), r(0.130, 0.200), r(0.240, 0.350), r(0.380, 0.500), r(0.550, 0.720));

        // ========== HORSE ARMOR ATTRIBUTES ==========

        // Movement speed for horses
        putHorseAttr(config, TierAttribute.MOVEMENT_SPEED, r(0.04, 0.07), r(0.08, 0.12), r(0.14, 0.18), r(0.20, 0.26), r(0.28, 0.36));

        // Max health for horses
        putHorseAttr(config, TierAttribute.MAX_HEALTH, r(1.10, 2.20), r(2.20, 3.85), r(3.85, 5.50), r(5.50, 7.70), r(7.70, 11.0));

        // Jump height for horses
        putHorseAttr(config, TierAttribute.JUMP_HEIGHT, r(0.05, 0.08), r(0.09, 0.13), r(0.14, 0.20), r(0.22, 0.30), r(0.32, 0.42));

        // Armor points for horses
        putHorseAttr(config, TierAttribute.ARMOR_POINTS, r(0.10, 0.14), r(0.16, 0.22), r(0.25, 0.32), r(0.35, 0.45), r(0.48, 0.62));

        // Armor toughness for horses
        putHorseAttr(config, TierAttribute.ARMOR_TOUGHNESS, r(0.50, 1.00), r(1.00, 1.80), r(1.80, 2.50), r(2.50, 3.50), r(3.50, 5.00));

        // Knockback resistance for horses
        putHorseAttr(config, TierAttribute.KNOCKBACK_RESISTANCE, r(0.05, 0.08), r(0.10, 0.15), r(0.18, 0.25), r(0.28, 0.38), r(0.40, 0.55));

        // Safe fall distance for horses
        putHorseAttr(config, TierAttribute.SAFE_FALL_DISTANCE, r(1.00, 1.80), r(1.80, 3.00), r(3.00, 4.50), r(4.50, 6.50), r(6.50, 10.0));

        // ========== SHIELD ATTRIBUTES ==========

        // Shields can have armor, toughness, and knockback resistance
        putShieldAttr(config, TierAttribute.ARMOR_POINTS, r(0.20, 0.30), r(0.38, 0.52), r(0.58, 0.78), r(0.85, 1.10), r(1.15, 1.50));
        // The shield table holds only three attributes; any other attribute asked for with SHIELD
        // falls through to the general table in getRange.
        putShieldAttr(config, TierAttribute.ARMOR_TOUGHNESS, r(0.35, 0.60), r(0.75, 1.10), r(1.25, 1.75), r(2.00, 2.75), r(3.00, 4.00));
        putShieldAttr(config, TierAttribute.KNOCKBACK_RESISTANCE, r(0.03, 0.05), r(0.06, 0.10), r(0.11, 0.15), r(0.16, 0.22), r(0.23, 0.30));

        // ========== ELYTRA ATTRIBUTES ==========

        // Elytra can have armor, rocket boost and rocket efficiency attributes
        putElytraAttr(config, TierAttribute.ARMOR_POINTS, r(0.20, 0.30), r(0.38, 0.52), r(0.58, 0.78), r(0.85, 1.10), r(1.15, 1.50));
        // Rocket boost
        putElytraAttr(config, TierAttribute.ROCKET_BOOST, r(0.07, 0.13), r(0.16, 0.24), r(0.26, 0.37), r(0.39, 0.52), r(0.58, 0.78));
        // Rocket efficiency
        putElytraAttr(config, TierAttribute.ROCKET_EFFICIENCY, r(0.10, 0.18), r(0.20, 0.33), r(0.40, 0.62), r(0.72, 0.90), r(1.05, 1.25));

        // Every default entry is set, and the version stays equal to CONFIG_VERSION, so save() can
        // write the result as is.
        return config;
    }

    /**
     * Short helper that keeps the default table rows compact.
     */
    private static Range r(double min, double max) {
        return new Range(min, max);
    }

    /**
     * Fixes the five ranges to the tier ids in parameter order and also marks the attribute
     * enabled in the general flag map. A later call for the same attribute replaces the whole tier
     * map.
     */
    private static void putAttr(ModConfig config, TierAttribute attribute, Range u, Range r, Range e, Range l, Range m) {
        Map<String, Range> map = new LinkedHashMap<>();
        map.put("uncommon", u);
        map.put("rare", r);
        map.put("epic", e);
        map.put("legendary", l);
        map.put("mythical", m);
        config.attributes.put(attribute.getId(), map);
        config.enabledAttributes.put(attribute.getId(), true);
    }

    /**
     * Also sets the horse armor flag to true, so every attribute with default horse ranges starts
     * enabled for HORSE_ARMOR.
     */
    private static void putHorseAttr(ModConfig config, TierAttribute attribute, Range u, Range r, Range e, Range l, Range m) {
        Map<String, Range> map = new LinkedHashMap<>();
        map.put("uncommon", u);
        map.put("rare", r);
        map.put("epic", e);
        map.put("legendary", l);
        map.put("mythical", m);
        config.horseArmorAttributes.put(attribute.getId(), map);
        config.enabledHorseArmorAttributes.put(attribute.getId(), true);
    }

    /**
     * Writes no flag; shield attributes are switched on or off through enabledAttributes, as
     * isAttributeEnabled shows.
     */
    private static void putShieldAttr(ModConfig config, TierAttribute attribute, Range u, Range r, Range e, Range l, Range m) {
        Map<String, Range> map = new LinkedHashMap<>();
        map.put("uncommon", u);
        map.put("rare", r);
        map.put("epic", e);
        map.put("legendary", l);
        map.put("mythical", m);
        config.shieldAttributes.put(attribute.getId(), map);
    }

    /**
     * Writes no flag. ROCKET_BOOST and ROCKET_EFFICIENCY are absent from the general table, so
     * outside the ELYTRA category their range is (0, 0), while isAttributeEnabled still treats
     * them as enabled.
     */
    private static void putElytraAttr(ModConfig config, TierAttribute attribute, Range u, Range r, Range e, Range l, Range m) {
        Map<String, Range> map = new LinkedHashMap<>();
        map.put("uncommon", u);
        map.put("rare", r);
        map.put("epic", e);
        map.put("legendary", l);
        map.put("mythical", m);
        config.elytraAttributes.put(attribute.getId(), map);
    }

    /**
     * Holds the two bounds exactly as given; there is no validation or ordering between them.
     */
    public record Range(double min, double max) {
    }
}
