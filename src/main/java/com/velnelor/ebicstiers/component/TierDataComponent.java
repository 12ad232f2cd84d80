/*
 * Immutable per-item record of a tier, its attribute rolls, a lock flag and an optional owner,
 * plus the codec that stores it on the item. Rolls decode in a slotted form or in an older form
 * without a slot, and the older form gets slot -1. getRoll matches by slot and falls back to list
 * position only when no roll carries a slot. getValue and hasAttribute scan every roll by
 * attribute, ignoring slots.
 */
package com.velnelor.ebicstiers.component;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.tier.Tier;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

/**
 * Tier data stored on an item.
 *
 * @param tier          The rolled tier.
 * @param rolls         The attribute rolls.
 * @param locked        Whether the item is locked.
 * @param originalOwner The original owner, if recorded.
 */

public record TierDataComponent(
		Tier tier,
		List<RolledAttribute> rolls,
		boolean locked,
		@Nullable String originalOwner
) {
	/**
	 * Matches what the codec yields when only a COMMON tier field is present: no rolls, locked
	 * true, no owner.
	 */
	public static final TierDataComponent COMMON = new TierDataComponent(Tier.COMMON, List.of(), true, null);

	/**
	 * A missing "rolls" decodes to an empty list and a missing "locked" to true. The nullable
	 * owner is bridged to an Optional so a null owner writes no field and an absent field reads
	 * back as null.
	 */
	public static final Codec<TierDataComponent> CODEC = RecordCodecBuilder.create(instance -> instance
			.group(
					Codec.STRING.xmap(Tier::fromId, Tier::getId).fieldOf("tier").forGetter(TierDataComponent::tier),
					RolledAttribute.CODEC.listOf().optionalFieldOf("rolls", List.of()).forGetter(TierDataComponent::rolls),
					Codec.BOOL.optionalFieldOf("locked", true).forGetter(TierDataComponent::locked),
					Codec.STRING.optionalFieldOf("original_owner").forGetter(data -> data.originalOwner() != null ? Optional.of(data.originalOwner()) : Optional.empty())
			)
			.apply(instance, (tier, rolls, locked, owner) -> new TierDataComponent(tier, rolls, locked, owner.orElse(null))));

	/**
	 * Example: for legacy rolls [A, B], both at slot -1, getRoll(1) returns B and getRoll(2) is
	 * empty. If any roll has a slot of 0 or more, the positional fallback is off, and slot -1
	 * rolls in that list are not reachable here.
	 */
	public Optional<RolledAttribute> getRoll(int slot) {
		for (RolledAttribute roll : rolls) {
			if (roll.slot() == slot) {
				return Optional.of(roll);
			}
		}
		// Legacy rolls carry no slot; read them in list order.
		if (rolls.stream().noneMatch(roll -> roll.slot() >= 0) && slot >= 0 && slot < rolls.size()) {
			return Optional.of(rolls.get(slot));
		}
		return Optional.empty();
	}

	/**
	 * Rolls of the same attribute add up, so 3.0 and 2.0 give 5.0; an attribute with no roll gives
	 * 0.0.
	 */
	public double getValue(TierAttribute attribute) {
		double total = 0.0D;
		for (RolledAttribute roll : rolls) {
			if (roll.attribute() == attribute) {
				total += roll.value();
			}
		}
		return total;
	}

	public boolean hasAttribute(TierAttribute attribute) {
		return rolls.stream().anyMatch(roll -> roll.attribute() == attribute);
	}

	public record RolledAttribute(int slot, TierAttribute attribute, double value) {
		private static final Codec<RolledAttribute> WITH_SLOT_CODEC = RecordCodecBuilder.create(instance -> instance
				.group(
						Codec.INT.fieldOf("slot").forGetter(RolledAttribute::slot),
						Codec.STRING.xmap(TierAttribute::fromId, TierAttribute::getId).fieldOf("id").forGetter(RolledAttribute::attribute),
						Codec.DOUBLE.fieldOf("value").forGetter(RolledAttribute::value)
				)
				.apply(instance, RolledAttribute::new));

		/**
		 * Decoding tries the slotted form first and falls back to the legacy form. Encoding always
		 * uses the slotted form, so legacy rolls are written back with slot -1.
		 */
		public static final Codec<RolledAttribute> CODEC = Codec.withAlternative(
				WITH_SLOT_CODEC,
				LegacyRolledAttribute.CODEC,
				legacy -> new RolledAttribute(-1, legacy.attribute(), legacy.value())
		);

		private record LegacyRolledAttribute(TierAttribute attribute, double value) {
			private static final Codec<LegacyRolledAttribute> CODEC = RecordCodecBuilder.create(instance -> instance
					.group(
							Codec.STRING.xmap(TierAttribute::fromId, TierAttribute::getId).fieldOf("id").forGetter(LegacyRolledAttribute::attribute),
							Codec.DOUBLE.fieldOf("value").forGetter(LegacyRolledAttribute::value)
					)
					.apply(instance, LegacyRolledAttribute::new));
		}
	}
}
