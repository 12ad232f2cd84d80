/*
 * Rolls a tier and random attribute values for tierable item stacks, stores them in the GEAR_TIER
 * component and applies the matching modifiers. Each public entry point checks eligibility and
 * then goes through applyRoll. applyRoll asks rollAttributes for values, strips the old modifiers,
 * writes the component and reapplies. setAttribute uses the same strip, write and apply order for
 * a single slot, and rollTier picks the tier from config weights.
 */
package com.velnelor.ebicstiers.tier;

import com.velnelor.ebicstiers.advancement.AdvancementHelper;
import com.velnelor.ebicstiers.attribute.AttributeApplicator;
import com.velnelor.ebicstiers.attribute.AttributeValueSnapper;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.util.OriginalOwnerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jspecify.annotations.Nullable;

public final class TierRoller {
	private TierRoller() {
	}

	/**
	 * True only for a tierable item with no tier component yet; ensureTiered repeats both checks
	 * itself.
	 */
	public static boolean needsRoll(class_1799 stack) {
		return TierableItemRegistry.isTierable(stack.method_7909())
				&& !stack.method_57826(ModComponents.GEAR_TIER);
	}

	public static void ensureTiered(class_1799 stack, class_5819 random) {
		ensureTiered(stack, random, null);
	}

	public static void ensureTiered(class_1799 stack, class_5819 random, @Nullable class_3222 player) {
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			return;
		}
		// An existing component is left as it is, so repeated calls roll a stack only once.
		if (stack.method_57826(ModComponents.GEAR_TIER)) {
			return;
		}

		Tier tier = rollTier(random);
		applyRoll(stack, tier, random, player);
	}

	/**
	 * Sets the item to common tier with no rolls, keeping its original owner.
	 */
	public static void forceCommon(class_1799 stack) {
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			return;
		}

		// A stack without a component falls back to TierDataComponent.COMMON, so the owner carried
		// over is whatever that default holds.
		TierDataComponent existing = stack.method_58695(ModComponents.GEAR_TIER, TierDataComponent.COMMON);
		AttributeApplicator.strip(stack);
		TierDataComponent data = new TierDataComponent(Tier.COMMON, List.of(), true, existing.originalOwner());
		stack.method_57379(ModComponents.GEAR_TIER, data);
	}

	public static void reroll(class_1799 stack, class_5819 random) {
		reroll(stack, random, null);
	}

	/**
	 * Unlike ensureTiered, this ignores any existing component and replaces it with a fresh tier
	 * and fresh rolls.
	 */
	public static void reroll(class_1799 stack, class_5819 random, @Nullable class_3222 player) {
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			return;
		}

		Tier tier = rollTier(random);
		applyRoll(stack, tier, random, player);
	}

	/**
	 * Forces a specific tier and re-rolls attributes for that tier
	 */
	public static void setTier(class_1799 stack, Tier tier, class_5819 random) {
		setTier(stack, tier, random, null);
	}

	public static void setTier(class_1799 stack, Tier tier, class_5819 random, @Nullable class_3222 player) {
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			return;
		}

		applyRoll(stack, tier, random, player);
	}

	/**
	 * Updates a single attribute roll in an existing tier component.
	 * Strips old modifiers, writes the updated component, then re-applies.
	 */
	public static void setAttribute(class_1799 stack, int slot, TierAttribute attribute, double value) {
		// A stack with no category skips snapping but is still rounded to three decimals; for
		// example 1.23456 becomes 1234.56, rounds to 1235, then 1.235.
		var category = TierableItemRegistry.getCategory(stack.method_7909()).orElse(null);
		if (category != null) {
			value = AttributeValueSnapper.snapStoredValue(stack, attribute, value, category);
		}
		value = Math.round(value * 1000.0) / 1000.0;

		TierDataComponent existing = stack.method_58695(ModComponents.GEAR_TIER, TierDataComponent.COMMON);

		var rolls = new ArrayList<>(existing.rolls());
		// Removing any roll in the same slot before adding keeps one roll per slot, and sorting
		// restores slot order. An unused slot number just adds a roll.
		rolls.removeIf(r -> r.slot() == slot);
		rolls.add(new TierDataComponent.RolledAttribute(slot, attribute, value));
		rolls.sort(Comparator.comparingInt(TierDataComponent.RolledAttribute::slot));

		TierDataComponent updated = new TierDataComponent(
				existing.tier(), List.copyOf(rolls), true, existing.originalOwner()
		);
		AttributeApplicator.strip(stack);
		stack.method_57379(ModComponents.GEAR_TIER, updated);
		// Applies from updated, the component just written, so the modifiers match the stored
		// rolls.
		AttributeApplicator.apply(stack, updated);
	}

	/**
	 * Tier rolls using the config weight values
	 */
	public static Tier rollTier(class_5819 random) {
		ModConfig config = ModConfig.get();
		double totalWeight = 0.0;
		for (Tier tier : Tier.values()) {
			totalWeight += config.getWeight(tier);
		}

		// A zero or negative weight sum leaves nothing to draw against, so COMMON is returned
		// without using random.
		if (totalWeight <= 0.0) {
			return Tier.COMMON;
		}

		// Worked example: weights 50, 30, 10, 6, 3 and 1 sum to 100. A draw of 0.6 gives a target
		// of 60. The cumulative sum passes 50, then reaches 80 at UNCOMMON, which is chosen.
		double targetRoll = random.method_43058() * totalWeight;
		double cumulative = 0.0;
		for (Tier tier : Tier.values()) {
			cumulative += config.getWeight(tier);
			if (targetRoll <= cumulative) {
				return tier;
			}
		}

		// Reached only if the target exceeds every cumulative bound.
		return Tier.COMMON;
	}

	/**
	 * Picks which attributes roll for the given tier, generates random values for each, then stores the result
	 * in a data component and applies the attribute modifiers immediately.
	 */
	private static void applyRoll(class_1799 stack, Tier tier, class_5819 random, @Nullable class_3222 player) {
		var category = TierableItemRegistry.getCategory(stack.method_7909()).orElse(null);
		// A stack with no category is left untouched: nothing is stripped or written.
		if (category == null) {
			return;
		}

		List<TierDataComponent.RolledAttribute> rolls = rollAttributes(stack, category, tier, random);

		TierDataComponent data = new TierDataComponent(tier, rolls, true, OriginalOwnerHelper.resolveForRoll(stack, player));

		AttributeApplicator.strip(stack);
		stack.method_57379(ModComponents.GEAR_TIER, data);

		AttributeApplicator.apply(stack, data);

		// Advancement progress is granted only when a player is passed; the overloads without one
		// pass null.
		if (player != null) {
			AdvancementHelper.onTierObtained(player, tier);
		}
	}

	/**
	 * Rolls which attributes apply and their values for a given tier+category.
	 * Returns an empty list for COMMON or if no eligible attributes exist.
	 */
	public static List<TierDataComponent.RolledAttribute> rollAttributes(
			class_1799 stack, GearCategory category, Tier tier, class_5819 random
	) {
		// COMMON returns before reading the config or drawing from random, so the random source is
		// not advanced.
		if (tier == Tier.COMMON) {
			return List.of();
		}

		Set<TierAttribute> pool = category.getAttributePool();
		List<TierAttribute> eligible = new ArrayList<>();
		ModConfig config = ModConfig.get();
		for (TierAttribute attr : pool) {
			if (config.isAttributeEnabled(attr, category)) {
				eligible.add(attr);
			}
		}
		// The list starts in TierAttribute order from the EnumSet. The shuffle uses a
		// java.util.Random seeded by one draw from the given random, so the picked attributes
		// follow from that draw and the enabled set.
		Collections.shuffle(eligible, new Random(random.method_43055()));

		// Slots are capped by how many attributes are enabled. MYTHICAL asks for 4, but an ELYTRA
		// with only 3 enabled attributes gets 3 rolls, and none when nothing is enabled.
		int slotCount = Math.min(tier.getAttributeSlots(), eligible.size());

		List<TierDataComponent.RolledAttribute> rolls = new ArrayList<>(slotCount);
		for (int i = 0; i < slotCount; i++) {
			TierAttribute attr = eligible.get(i);
			ModConfig.Range range = config.getRange(attr, tier, category);

			// A range whose max is not above its min yields min without drawing. Otherwise the
			// draw scales the value linearly from min toward max.
			double value = range.min();
			if (range.max() > range.min()) {
				value = range.min() + random.method_43058() * (range.max() - range.min());
			}

			value = AttributeValueSnapper.snapStoredValue(stack, attr, value, category);
			value = Math.round(value * 1000.0) / 1000.0;

			// Slot numbers run from 0 to slotCount - 1, the same numbering setAttribute matches
			// on.
			rolls.add(new TierDataComponent.RolledAttribute(i, attr, value));
		}

		return rolls;
	}
}
