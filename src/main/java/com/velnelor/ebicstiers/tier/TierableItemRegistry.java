/*
 * Keeps the table of which items can be tiered and the gear category of each. reload clears the
 * table, fills it from item tags in TAG_MAPPINGS order, then adds a short explicit item list. Each
 * insert keeps the first category written, so earlier sources win. init builds the explicit-only
 * table before registries exist, and the lookup methods read whatever the last reload produced.
 */
package com.velnelor.ebicstiers.tier;

import com.velnelor.ebicstiers.EbicsTiersMod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Tier eligibility registry.
 *
 * Category assignments are derived from item tags when registries are available.
 * Shields, elytra and the horse armor items are registered explicitly.
 */
public final class TierableItemRegistry {
	/**
	 * Static table shared by every method; between the clear and the refill in reload, lookups see
	 * a partial table.
	 */
	private static final Map<class_1792, GearCategory> ITEMS = new HashMap<>();

	/**
	 * Tag key for the minecraft:horse_armor item tag, built here so it can sit in TAG_MAPPINGS
	 * beside the built-in tag constants.
	 */
	private static final class_6862<class_1792> HORSE_ARMOR =
			class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "horse_armor"));

	/**
	 * Pairs one item tag with the category its members receive.
	 */
	private record TagMapping(class_6862<class_1792> tag, GearCategory category) {
	}

	/**
	 * Ordered most-specific-first so overlapping items resolve to the correct category.
	 */
	private static final List<TagMapping> TAG_MAPPINGS = List.of(
			new TagMapping(class_3489.field_48308,     GearCategory.FISHING_ROD),
			new TagMapping(class_3489.field_48309,     GearCategory.TRIDENT),
			new TagMapping(class_3489.field_48311,     GearCategory.RANGED),
			new TagMapping(class_3489.field_48313,     GearCategory.RANGED),
			new TagMapping(HORSE_ARMOR,                GearCategory.HORSE_ARMOR),
			new TagMapping(class_3489.field_63257,     GearCategory.SPEAR),
			new TagMapping(class_3489.field_48297,     GearCategory.HELMET),
			new TagMapping(class_3489.field_48296,     GearCategory.CHESTPLATE),
			new TagMapping(class_3489.field_48295,     GearCategory.LEGGINGS),
			new TagMapping(class_3489.field_48294,     GearCategory.BOOTS),
			new TagMapping(class_3489.field_50109,     GearCategory.MELEE),
			new TagMapping(class_3489.field_42614,     GearCategory.TOOL),
			new TagMapping(class_3489.field_42612,     GearCategory.TOOL),
			new TagMapping(class_3489.field_42615,     GearCategory.TOOL),
			new TagMapping(class_3489.field_42613,     GearCategory.TOOL),
			new TagMapping(class_3489.field_42611,     GearCategory.MELEE),
			new TagMapping(class_3489.field_63258,     GearCategory.MELEE),
			new TagMapping(class_3489.field_50108,     GearCategory.MELEE)
	);

	private TierableItemRegistry() {
	}

	/**
	 * Registers only the explicit items, as no registries are available yet.
	 */
	public static void init() {
		reload(null);
	}

	/**
	 * Discards the previous category assignments and rebuilds them from the tags (if registries are given)
	 * and the explicit items.
	 */
	public static void reload(class_7225.class_7874 lookup) {
		ITEMS.clear();
		if (lookup != null) {
			// Tags go first, so a tagged item keeps its tag-derived category and the explicit list
			// only adds items the tags did not cover.
			registerFromTags(lookup);
		}
		registerExplicitItems();
		EbicsTiersMod.LOGGER.info("Registered {} tierable items", ITEMS.size());
	}

	private static void registerFromTags(class_7225.class_7874 lookup) {
		class_7225.class_7226<class_1792> items = lookup.method_46762(class_7924.field_41197);

		for (TagMapping mapping : TAG_MAPPINGS) {
			Optional<class_6885.class_6888<class_1792>> tag = items.method_46733(mapping.tag());
			// A tag absent from the given registries is skipped rather than failing the reload.
			if (tag.isEmpty()) {
				continue;
			}
			for (class_6880<class_1792> entry : tag.get()) {
				// An item in several tags keeps the category of the first mapping that lists it;
				// an item in both the TRIDENT and a MELEE mapping stays TRIDENT.
				registerIfAbsent(entry.comp_349(), mapping.category());
			}
		}
	}

	private static void registerExplicitItems() {
		registerIfAbsent(class_1802.field_8255, GearCategory.SHIELD);
		registerIfAbsent(class_1802.field_8833, GearCategory.ELYTRA);
		registerIfAbsent(class_1802.field_18138, GearCategory.HORSE_ARMOR);
		registerIfAbsent(class_1802.field_61348, GearCategory.HORSE_ARMOR);
		registerIfAbsent(class_1802.field_8578, GearCategory.HORSE_ARMOR);
		registerIfAbsent(class_1802.field_8560, GearCategory.HORSE_ARMOR);
		registerIfAbsent(class_1802.field_8807, GearCategory.HORSE_ARMOR);
		registerIfAbsent(class_1802.field_64377, GearCategory.HORSE_ARMOR);
	}

	private static void registerIfAbsent(class_1792 item, GearCategory category) {
		// putIfAbsent leaves an existing entry unchanged, which is what makes the first
		// registration win.
		ITEMS.putIfAbsent(item, category);
	}

	public static boolean isTierable(class_1792 item) {
		return ITEMS.containsKey(item);
	}

	public static Optional<GearCategory> getCategory(class_1792 item) {
		return Optional.ofNullable(ITEMS.get(item));
	}

	public static Map<class_1792, GearCategory> getAll() {
		// Map.copyOf returns an unmodifiable snapshot, so callers cannot change the table and
		// later reloads do not change the copy they hold.
		return Map.copyOf(ITEMS);
	}
}
