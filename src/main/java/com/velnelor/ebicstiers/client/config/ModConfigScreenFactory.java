/*
 * Builds the Cloth Config screen for the mod's settings. It has four categories: per-tier colours
 * stored in ClientModConfig, plus tier weights, equipment attribute ranges and horse armour
 * attribute ranges stored in ModConfig. Each entry reads its current value when the screen is
 * built and writes back through a save consumer when the user saves; the saving runnable then
 * persists ClientModConfig and, when canEditGameplayConfig allows it, ModConfig. The three
 * gameplay categories check the same condition and hold only a notice when it fails, so no
 * gameplay entries exist to write into ModConfig. Min and max range fields are kept ordered by
 * clamping the opposite bound on save.
 */
package com.velnelor.ebicstiers.client.config;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.config.ConfigUiHelper;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.tier.GearCategory;
import com.velnelor.ebicstiers.tier.Tier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Static-only factory: the private constructor blocks instantiation, and create is the single
 * entry point, handed to Mod Menu as a method reference by ModMenuIntegration.
 */
@Environment(EnvType.CLIENT)
public final class ModConfigScreenFactory {
    private ModConfigScreenFactory() {
    }

    /**
     * Categories are added in a fixed sequence, client first, and parent is given to Cloth Config
     * as the screen to go back to when this one closes.
     */
    public static class_437 create(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.ebics-tiers.title"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        buildClientCategory(builder, entryBuilder);
        buildGameplayCategory(builder, entryBuilder);
        buildAttributesCategory(builder, entryBuilder);
        buildHorseArmorCategory(builder, entryBuilder);
        // Cloth Config runs the entries' save consumers before this runnable, so by now the new
        // values already sit in the config objects and only need persisting. canEditGameplayConfig
        // is evaluated again here rather than reused from build time, so ModConfig is written only
        // if the condition still holds when the user saves.
        builder.setSavingRunnable(() -> {
            ClientModConfig.save();
            if (canEditGameplayConfig()) {
                ModConfig.save();
            }
        });
        return builder.build();
    }

    /**
     * Adds one colour field per Tier in Tier.values() order, seeded from ClientModConfig's picker
     * value, with defaultColor as the reset value.
     */
    private static void buildClientCategory(ConfigBuilder builder, ConfigEntryBuilder entryBuilder) {
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("config.ebics-tiers.category.client"));
        category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.client.description")).build());

        for (Tier tier : Tier.values()) {
            // The save consumer masks the picked value with 0x00FFFFFF, dropping any alpha byte so
            // only 24-bit RGB is stored; for example 0xFF55FF55 is saved as 0x55FF55.
            category.addEntry(entryBuilder.startColorField(
                            class_2561.method_43469("config.ebics-tiers.tier_color", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                            ClientModConfig.get().getColorPickerValue(tier)
                    )
                    .setDefaultValue(defaultColor(tier))
                    .setSaveConsumer(color -> ClientModConfig.get().setColorRgb(tier, color & 0x00FFFFFF))
                    .build());
        }
    }

    /**
     * When gameplay editing is not allowed, the category holds only the server-only notice and
     * returns before ModConfig is read; otherwise it adds one weight field per tier.
     */
    private static void buildGameplayCategory(ConfigBuilder builder, ConfigEntryBuilder entryBuilder) {
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("config.ebics-tiers.category.gameplay"));
        if (!canEditGameplayConfig()) {
            category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.gameplay.server_only")).build());
            return;
        }

        category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.gameplay.description")).build());

        ModConfig config = ModConfig.get();
        for (Tier tier : Tier.values()) {
            // Each field is bounded to 0..100 and resets to defaultWeight; the save consumer
            // writes into the config instance captured when the screen was built.
            category.addEntry(entryBuilder.startDoubleField(
                            class_2561.method_43469("config.ebics-tiers.tier_weight", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                            config.getWeight(tier)
                    )
                    .setMin(0.0)
                    .setMax(100.0)
                    .setDefaultValue(defaultWeight(tier))
                    .setSaveConsumer(value -> config.setTierWeight(tier, value))
                    .build());
        }
    }

    /**
     * Builds one subcategory per resolvable attribute id in config.attributes, sorted by id, each
     * holding an enable toggle, a line listing where the attribute applies, and a min and a max
     * field for each tier in ConfigUiHelper.ROLLABLE_TIERS.
     */
    private static void buildAttributesCategory(ConfigBuilder builder, ConfigEntryBuilder entryBuilder) {
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("config.ebics-tiers.category.attributes"));
        if (!canEditGameplayConfig()) {
            category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.gameplay.server_only")).build());
            return;
        }

        category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.attributes.description")).build());

        ModConfig config = ModConfig.get();
        for (TierAttribute attribute : sortedConfiguredAttributes(config.attributes.keySet())) {
            SubCategoryBuilder subCategory = entryBuilder.startSubCategory(
                    class_2561.method_43469("config.ebics-tiers.attribute_group", ConfigUiHelper.formatAttribute(attribute))
            );
            // Attributes with no entry in enabledAttributes show as enabled, through the
            // getOrDefault fallback of true.
            subCategory.add(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.ebics-tiers.attribute_enabled"),
                            config.enabledAttributes.getOrDefault(attribute.getId(), true)
                    )
                    .setSaveConsumer(enabled -> config.setAttributeEnabled(attribute, enabled))
                    .build());
            subCategory.add(entryBuilder.startTextDescription(
                    class_2561.method_43469(
                            "config.ebics-tiers.attribute_applies_to",
                            ConfigUiHelper.formatApplicableCategories(attribute, true)
                    )
            ).build());
            for (Tier tier : ConfigUiHelper.ROLLABLE_TIERS) {
                // range only seeds the two fields' initial values; the save consumers re-read the
                // stored range because the min field's consumer may already have changed it by the
                // time the max field's consumer runs.
                ModConfig.Range range = config.getRange(attribute, tier);
                subCategory.add(entryBuilder.startDoubleField(
                                class_2561.method_43469("config.ebics-tiers.range_min", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                                range.min()
                        )
                        .setMin(0.0)
                        .setMax(1000.0)
                        .setSaveConsumer(value -> {
                            // Saving a min keeps min <= max by raising max when needed: with a
                            // stored range of 2..5, saving min 8 stores 8..8, while saving min 3
                            // stores 3..5.
                            ModConfig.Range current = config.getRange(attribute, tier);
                            config.setAttributeRange(attribute, tier, value, Math.max(value, current.max()));
                        })
                        .build());
                subCategory.add(entryBuilder.startDoubleField(
                                class_2561.method_43469("config.ebics-tiers.range_max", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                                range.max()
                        )
                        .setMin(0.0)
                        .setMax(1000.0)
                        .setSaveConsumer(value -> {
                            // Saving a max lowers min when needed: with a stored range of 2..5,
                            // saving max 1 stores 1..1. This runs after the min field's consumer,
                            // so typing min 8 and max 10 goes 8..8 then 8..10, and typing min 8
                            // and max 3 ends as 3..3 because the later max wins.
                            ModConfig.Range current = config.getRange(attribute, tier);
                            config.setAttributeRange(attribute, tier, Math.min(current.min(), value), value);
                        })
                        .build());
            }
            category.addEntry(subCategory.build());
        }
    }

    /**
     * Mirrors buildAttributesCategory for horse armour. Ids come from config.horseArmorAttributes,
     * the enable state comes from enabledHorseArmorAttributes with the same default of true, and
     * ranges are read with GearCategory.HORSE_ARMOR and written through setHorseArmorRange using
     * the same min/max clamping. No applies-to line is added here.
     */
    private static void buildHorseArmorCategory(ConfigBuilder builder, ConfigEntryBuilder entryBuilder) {
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("config.ebics-tiers.category.horse_armor"));
        if (!canEditGameplayConfig()) {
            category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.gameplay.server_only")).build());
            return;
        }

        category.addEntry(entryBuilder.startTextDescription(class_2561.method_43471("config.ebics-tiers.horse_armor.description")).build());

        ModConfig config = ModConfig.get();
        for (TierAttribute attribute : sortedConfiguredAttributes(config.horseArmorAttributes.keySet())) {
            SubCategoryBuilder subCategory = entryBuilder.startSubCategory(
                    class_2561.method_43469("config.ebics-tiers.attribute_group", ConfigUiHelper.formatAttribute(attribute))
            );
            subCategory.add(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.ebics-tiers.attribute_enabled"),
                            config.enabledHorseArmorAttributes.getOrDefault(attribute.getId(), true)
                    )
                    .setSaveConsumer(enabled -> config.setHorseArmorAttributeEnabled(attribute, enabled))
                    .build());
            for (Tier tier : ConfigUiHelper.ROLLABLE_TIERS) {
                ModConfig.Range range = config.getRange(attribute, tier, GearCategory.HORSE_ARMOR);
                subCategory.add(entryBuilder.startDoubleField(
                                class_2561.method_43469("config.ebics-tiers.range_min", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                                range.min()
                        )
                        .setMin(0.0)
                        .setMax(1000.0)
                        .setSaveConsumer(value -> {
                            ModConfig.Range current = config.getRange(attribute, tier, GearCategory.HORSE_ARMOR);
                            config.setHorseArmorRange(attribute, tier, value, Math.max(value, current.max()));
                        })
                        .build());
                subCategory.add(entryBuilder.startDoubleField(
                                class_2561.method_43469("config.ebics-tiers.range_max", class_2561.method_43471("tier.ebics-tiers." + tier.getId())),
                                range.max()
                        )
                        .setMin(0.0)
                        .setMax(1000.0)
                        .setSaveConsumer(value -> {
                            ModConfig.Range current = config.getRange(attribute, tier, GearCategory.HORSE_ARMOR);
                            config.setHorseArmorRange(attribute, tier, Math.min(current.min(), value), value);
                        })
                        .build());
            }
            category.addEntry(subCategory.build());
        }
    }

    /**
     * Converts config keys to TierAttribute values and skips any id for which fromId returns null.
     * It then sorts by id, so subcategory order does not depend on the map's iteration order. An
     * empty key set yields an empty list, leaving the category with only its description.
     */
    private static List<TierAttribute> sortedConfiguredAttributes(Iterable<String> attributeIds) {
        List<TierAttribute> attributes = new ArrayList<>();
        for (String id : attributeIds) {
            TierAttribute attribute = TierAttribute.fromId(id);
            if (attribute != null) {
                attributes.add(attribute);
            }
        }
        attributes.sort(Comparator.comparing(TierAttribute::getId));
        return attributes;
    }

    /**
     * Shared gate for the three gameplay categories and for persisting ModConfig in create; it is
     * true when method_1558 returns null or method_1542 returns true, and is recomputed on each
     * call.
     */
    private static boolean canEditGameplayConfig() {
        class_310 client = class_310.method_1551();
        return client.method_1558() == null || client.method_1542();
    }

    /**
     * Reset values for the colour fields, as 24-bit RGB with no alpha byte, matching what the save
     * consumer stores. The switch expression names every Tier constant, so a new constant fails
     * compilation until it gets a colour.
     */
    private static int defaultColor(Tier tier) {
        return switch (tier) {
            case COMMON -> 0xFFFFFF;
            case UNCOMMON -> 0x55FF55;
            case RARE -> 0x5555FF;
            case EPIC -> 0xAA00AA;
            case LEGENDARY -> 0xFFAA00;
            case MYTHICAL -> 0xFF5555;
        };
    }

    /**
     * Reset values for the weight fields, all within the field's 0..100 bounds; they sum to 100
     * (50 + 25 + 15 + 7 + 2.5 + 0.5). Like defaultColor, the switch must cover every Tier
     * constant.
     */
    private static double defaultWeight(Tier tier) {
        return switch (tier) {
            case COMMON -> 50.0;
            case UNCOMMON -> 25.0;
            case RARE -> 15.0;
            case EPIC -> 7.0;
            case LEGENDARY -> 2.5;
            case MYTHICAL -> 0.5;
        };
    }
}
