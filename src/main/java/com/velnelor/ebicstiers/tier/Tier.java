/*
 * Ranks gear tiers from COMMON to MYTHICAL, pairing each with a star count, a lowercase id and a
 * formatting value, and sets how many attributes each tier rolls. fromId maps stored or typed ids
 * back to a tier.
 */
package com.velnelor.ebicstiers.tier;

import net.minecraft.class_124;

public enum Tier {
	COMMON(0, "common", class_124.field_1068),
	UNCOMMON(1, "uncommon", class_124.field_1060),
	RARE(2, "rare", class_124.field_1078),
	EPIC(3, "epic", class_124.field_1064),
	LEGENDARY(4, "legendary", class_124.field_1065),
	MYTHICAL(5, "mythical", class_124.field_1061);

	/**
	 * Equals MYTHICAL's star count, the highest of any tier.
	 */
	public static final int MAX_STARS = 5;

	private final int starCount;
	private final String id;
	private final class_124 formatting;

	Tier(int starCount, String id, class_124 formatting) {
		this.starCount = starCount;
		this.id = id;
		this.formatting = formatting;
	}

	public int getStarCount() {
		return starCount;
	}

	public String getId() {
		return id;
	}

	public class_124 getFormatting() {
		return formatting;
	}

	/**
	 * Number of attributes an item of this tier rolls.
	 */
	public int getAttributeSlots() {
		return switch (this) {
			case COMMON -> 0;
			case UNCOMMON -> 1;
			case RARE, EPIC -> 2;
			case LEGENDARY -> 3;
			case MYTHICAL -> 4;
		};
	}

	public static Tier fromId(String id) {
		for (Tier tier : values()) {
			if (tier.id.equalsIgnoreCase(id)) {
				return tier;
			}
		}
		// Unknown ids fall back to COMMON rather than failing, and so does null, because
		// equalsIgnoreCase returns false for it.
		return COMMON;
	}
}
