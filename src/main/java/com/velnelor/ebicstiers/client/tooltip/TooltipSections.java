/*
 * Splits the vanilla tooltip lines that follow the item name into three lists for TooltipHandler.
 * The first line whose translation key starts with "item.modifiers." begins the stats list. Among
 * the lines before it, the first run of enchantment-looking lines becomes the enchantments list,
 * and everything before that run becomes details. Each list is trimmed of blank lines at both
 * ends.
 */
package com.velnelor.ebicstiers.client.tooltip;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_5251;

/** Partitions vanilla tooltip lines into details, enchantments, and stats. */
@Environment(EnvType.CLIENT)
final class TooltipSections {
	private TooltipSections() {
	}

	record Partition(
			List<class_2561> details,
			List<class_2561> enchantments,
			List<class_2561> stats
	) {
		static Partition empty() {
			return new Partition(List.of(), List.of(), List.of());
		}
	}

	/**
	 * Splits vanilla lines (after the item name) into details, enchantments, and
	 * stats. Attribute modifier slots start the stats section; everything before is
	 * split using heuristics on translation keys and colors.
	 */
	static Partition partitionVanillaLines(List<class_2561> vanillaLines) {
		if (vanillaLines.isEmpty()) {
			return Partition.empty();
		}

		// Defaults to the list size, so when no modifier header is found every line falls into
		// beforeStats and stats is empty.
		int statsStart = vanillaLines.size();
		for (int i = 0; i < vanillaLines.size(); i++) {
			if (isModifierSlotHeader(vanillaLines.get(i))) {
				statsStart = i;
				break;
			}
		}

		List<class_2561> beforeStats = new ArrayList<>(vanillaLines.subList(0, statsStart));
		List<class_2561> stats = new ArrayList<>(vanillaLines.subList(statsStart, vanillaLines.size()));
		List<class_2561> details = new ArrayList<>();
		List<class_2561> enchantments = new ArrayList<>();

		// -1 means no enchantment line has been seen yet.
		int enchantStart = -1;
		int enchantEnd = -1;
		for (int i = 0; i < beforeStats.size(); i++) {
			class_2561 line = beforeStats.get(i);
			if (isEnchantmentLine(line)) {
				if (enchantStart == -1) {
					enchantStart = i;
				}
				enchantEnd = i;
			} else if (enchantStart >= 0 && !line.getString().isBlank()) {
				// Once a run has started, the first non-blank, non-enchantment line ends it, but
				// blank lines do not. For example, [ench, blank, ench, lore] gives a run over
				// indices 0–2, and the inner blank stays in the run.
				break;
			}
		}

		if (enchantStart >= 0) {
			details.addAll(beforeStats.subList(0, enchantStart));
			enchantments.addAll(beforeStats.subList(enchantStart, enchantEnd + 1));
		} else {
			details.addAll(beforeStats);
		}

		return new Partition(trimEmptyEdges(details), trimEmptyEdges(enchantments), trimEmptyEdges(stats));
	}

	/**
	 * Returns a new list with only the leading and trailing blank lines removed; blank lines in
	 * the middle are kept.
	 */
	private static List<class_2561> trimEmptyEdges(List<class_2561> lines) {
		List<class_2561> trimmed = new ArrayList<>(lines);
		while (!trimmed.isEmpty() && trimmed.get(0).getString().isBlank()) {
			trimmed.remove(0);
		}
		while (!trimmed.isEmpty() && trimmed.get(trimmed.size() - 1).getString().isBlank()) {
			trimmed.remove(trimmed.size() - 1);
		}
		return trimmed;
	}

	private static boolean isModifierSlotHeader(class_2561 text) {
		if (text.method_10851() instanceof class_2588 translatable) {
			String key = translatable.method_11022();
			return key.startsWith("item.modifiers.");
		}
		return false;
	}

	/**
	 * A line counts as an enchantment if its translation key starts with "enchantment.". Otherwise
	 * it counts only when its style's method_10966 flag is set and its colour matches field_1078
	 * or field_1061.
	 */
	private static boolean isEnchantmentLine(class_2561 text) {
		if (text.method_10851() instanceof class_2588 translatable) {
			String key = translatable.method_11022();
			if (key.startsWith("enchantment.")) {
				return true;
			}
		}

		if (!text.method_10866().method_10966()) {
			return false;
		}

		class_5251 color = text.method_10866().method_10973();
		if (color == null) {
			return false;
		}

		// Masking to the low 24 bits compares RGB only, so differences in alpha bits don't block a
		// match.
		int rgb = color.method_27716() & 0x00FFFFFF;
		return rgb == (class_124.field_1078.method_532() & 0x00FFFFFF)
				|| rgb == (class_124.field_1061.method_532() & 0x00FFFFFF);
	}
}
