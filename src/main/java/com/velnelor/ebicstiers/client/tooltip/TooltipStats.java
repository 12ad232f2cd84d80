/*
 * Raises the mining efficiency figures in the stats lines of a tiered stack that has an efficiency
 * enchant. It sums hidden tier modifiers for attribute class_5134.field_51581 in the slot group
 * mapped from the item's category. That sum is added to the number in any line matching "+N Mining
 * Efficiency", which is matched as English text. Any failed precondition returns the input list
 * unchanged.
 */
package com.velnelor.ebicstiers.client.tooltip;

import com.velnelor.ebicstiers.attribute.AttributeApplicator;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_9274;

/** Folds hidden tier modifiers into vanilla tooltip stat lines. */
@Environment(EnvType.CLIENT)
final class TooltipStats {
	/**
	 * Group 1 is an optional sign and group 2 an integer or decimal number. Matching ignores case.
	 */
	private static final Pattern MINING_EFFICIENCY = Pattern.compile(
			"([+\\-]?)(\\d+(?:\\.\\d+)?)\\s+Mining Efficiency",
			Pattern.CASE_INSENSITIVE
	);

	private TooltipStats() {
	}

	/** Applies hidden tier modifiers to vanilla stat lines (e.g. mining efficiency). */
	static List<class_2561> mergeTierBonuses(class_1799 stack, List<class_2561> statsLines) {
		// Every early exit returns the caller's own list instance, not a copy.
		if (statsLines.isEmpty() || !stack.method_57826(ModComponents.GEAR_TIER)) {
			return statsLines;
		}

		if (!AttributeApplicator.hasEfficiencyEnchant(stack)) {
			return statsLines;
		}

		double bonus = hiddenMiningEfficiencyBonus(stack);
		if (bonus <= 0) {
			return statsLines;
		}

		List<class_2561> merged = new ArrayList<>(statsLines.size());
		for (class_2561 line : statsLines) {
			merged.add(adjustMiningEfficiency(line, bonus));
		}
		return merged;
	}

	private static double hiddenMiningEfficiencyBonus(class_1799 stack) {
		// Items with no registered category fall back to slot group field_49217.
		class_9274 slot = TierableItemRegistry.getCategory(stack.method_7909())
				.map(AttributeApplicator::modifierSlotFor)
				.orElse(class_9274.field_49217);
		return AttributeApplicator.sumHiddenTierModifiers(stack, class_5134.field_51581, slot);
	}

	private static class_2561 adjustMiningEfficiency(class_2561 line, double bonus) {
		String text = line.getString();
		// A cheap substring test runs first, so the regex only runs on likely lines.
		if (!text.toLowerCase(Locale.ROOT).contains("mining efficiency")) {
			return line;
		}

		Matcher matcher = MINING_EFFICIENCY.matcher(text);
		if (!matcher.find()) {
			return line;
		}

		double vanilla = Double.parseDouble(matcher.group(1) + matcher.group(2));
		// Rounds to two decimals. For example, vanilla 2 plus bonus 0.333 gives 2.333, which
		// becomes 233 after scaling by 100 and rounding, so the total is 2.33.
		double total = Math.round((vanilla + bonus) * 100.0) / 100.0;
		// A negative total gets "-" followed by its absolute value; zero or any positive total
		// gets "+".
		String sign = total < 0 ? "-" : "+";

		String replacement = sign + formatValue(Math.abs(total)) + " Mining Efficiency";
		// Only the first match is replaced, and quoteReplacement keeps the text literal. The
		// rebuilt line takes only the original line's top-level style.
		return class_2561.method_43470(matcher.replaceFirst(Matcher.quoteReplacement(replacement)))
				.method_10862(line.method_10866());
	}

	/**
	 * Whole numbers print without decimals, so 6.0 becomes "6". Other values print two decimals
	 * with trailing zeros and any dangling point removed, so 5.50 becomes "5.5".
	 */
	private static String formatValue(double value) {
		if (Math.rint(value) == value) {
			return String.format(Locale.ROOT, "%.0f", value);
		}
		return String.format(Locale.ROOT, "%.2f", value)
				.replaceAll("0+$", "")
				.replaceAll("\\.$", "");
	}
}
