/*
 * Derives display labels from enum data without holding state. Category labels come from a fixed
 * switch, attribute labels from their ids, and the category list for an attribute from each
 * GearCategory's attribute pool. Lists are sorted, so display order does not follow enum
 * declaration order.
 */
package com.velnelor.ebicstiers.config;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.tier.GearCategory;
import com.velnelor.ebicstiers.tier.Tier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Shared labels and formatting helpers for the config screen.
 * Turns internal ids into player-facing names.
 */
public final class ConfigUiHelper {
	/**
	 * Lists the tiers offered for rolling settings, from UNCOMMON up to MYTHICAL; COMMON is not
	 * included.
	 */
	public static final Tier[] ROLLABLE_TIERS = {
			Tier.UNCOMMON,
			Tier.RARE,
			Tier.EPIC,
			Tier.LEGENDARY,
			Tier.MYTHICAL
	};

	private ConfigUiHelper() {
	}

	public static String formatApplicableCategories(TierAttribute attribute) {
		return formatApplicableCategories(attribute, false);
	}

	/**
	 * Example: an attribute found in the MELEE and TOOL pools gives "Melee, Tools", sorted
	 * case-insensitively by label. An attribute in no pool gives an empty string.
	 */
	public static String formatApplicableCategories(TierAttribute attribute, boolean excludeHorseArmor) {
		List<String> categories = new ArrayList<>();
		for (GearCategory category : GearCategory.values()) {
			if (excludeHorseArmor && category == GearCategory.HORSE_ARMOR) {
				continue;
			}
			if (category.getAttributePool().contains(attribute)) {
				categories.add(formatCategory(category));
			}
		}
		categories.sort(String::compareToIgnoreCase);
		return String.join(", ", categories);
	}

	public static String formatCategory(GearCategory category) {
		// The switch expression has no default, so a new GearCategory constant without a case here
		// will not compile.
		return switch (category) {
			case MELEE -> "Melee";
			case RANGED -> "Ranged";
			case TOOL -> "Tools";
			case HELMET -> "Helmets";
			case CHESTPLATE -> "Chestplates";
			case LEGGINGS -> "Leggings";
			case BOOTS -> "Boots";
			case SHIELD -> "Shields";
			case TRIDENT -> "Tridents";
			case FISHING_ROD -> "Fishing Rods";
			case SPEAR -> "Spears";
			case HORSE_ARMOR -> "Horse Armor";
			case ELYTRA -> "Elytra";
		};
	}

	/**
	 * Each underscore-separated part is capitalised and the parts are joined with spaces, so an id
	 * like "foo_bar" becomes "Foo Bar". Every part needs at least one character, because
	 * substring(0, 1) throws on an empty part.
	 */
	public static String formatAttribute(TierAttribute attribute) {
		return Arrays.stream(attribute.getId().split("_"))
				.map(part -> part.substring(0, 1).toUpperCase(Locale.ROOT) + part.substring(1))
				.collect(Collectors.joining(" "));
	}

	/**
	 * Copies into a new list ordered by raw id with case-sensitive String ordering, not by display
	 * label.
	 */
	public static List<TierAttribute> sortedAttributes(Iterable<TierAttribute> attributes) {
		List<TierAttribute> list = new ArrayList<>();
		for (TierAttribute attribute : attributes) {
			list.add(attribute);
		}
		list.sort(Comparator.comparing(TierAttribute::getId));
		return list;
	}
}
