/*
 * Rebuilds the tooltip of any stack carrying the GEAR_TIER component through a Fabric tooltip
 * callback. It saves the name line and the remaining vanilla lines, clears the list, and refills
 * it in a fixed order: coloured name, tier name, optional original owner, star row, then one line
 * per attribute slot. Next come a combined details-and-enchantments section and a stats section,
 * both taken from TooltipSections' split of the saved lines. The stats pass through TooltipStats
 * to fold in hidden tier bonuses, and each section header is tinted with the tier's configured
 * colour.
 */
package com.velnelor.ebicstiers.client.tooltip;

import com.velnelor.ebicstiers.attribute.AttributeApplicator;
import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.tier.Tier;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/** Builds tiered item tooltips in a consistent, tier-colored layout. */
@Environment(EnvType.CLIENT)
public final class TooltipHandler {
	private TooltipHandler() {
	}

	/**
	 * Each call adds another listener, and a second listener would rebuild the already rebuilt
	 * lines again, so this should run once.
	 */
	public static void register() {
		ItemTooltipCallback.EVENT.register(TooltipHandler::appendTooltip);
	}

	private static void appendTooltip(
			class_1799 stack,
			class_1792.class_9635 context,
			class_1836 type,
			List<class_2561> lines
	) {
		if (!stack.method_57826(ModComponents.GEAR_TIER)) {
			return;
		}

		TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
		Tier tier = data.tier();
		int color = ClientModConfig.get().getColorRgb(tier);

		// An empty list yields an empty name, which the check below skips instead of adding a
		// blank line.
		class_2561 name = lines.isEmpty() ? class_2561.method_43473() : lines.get(0);
		// The tail is copied into a new list because subList is only a view over lines, and that
		// view becomes unusable after the clear() below.
		List<class_2561> vanillaTail = lines.size() > 1 ? new ArrayList<>(lines.subList(1, lines.size())) : List.of();
		TooltipSections.Partition vanilla = TooltipSections.partitionVanillaLines(vanillaTail);
		lines.clear();

		if (!name.getString().isEmpty()) {
			lines.add(colorizeName(name, color));
		}
		lines.add(buildTierLine(tier, color));
		// The owner line is added only for a non-null, non-blank owner string.
		if (data.originalOwner() != null && !data.originalOwner().isBlank()) {
			lines.add(buildOriginalOwnerLine(data.originalOwner()));
		}
		lines.add(buildStarLine(tier, color));

		// Every slot the tier offers gets a line, whether it is filled or empty. The displayed
		// number is 1-based while getRoll takes the 0-based index.
		int slotCount = tier.getAttributeSlots();
		addSection(lines, "tooltip.ebics-tiers.section.tier_attributes", color);
		for (int i = 0; i < slotCount; i++) {
			lines.add(buildSlotLine(stack, i + 1, data, i));
		}

		// Details come first, then enchantments, all under the single enchantments header. The
		// whole section is omitted when both lists are empty.
		List<class_2561> enchantmentsAndDetails = new ArrayList<>();
		enchantmentsAndDetails.addAll(vanilla.details());
		enchantmentsAndDetails.addAll(vanilla.enchantments());
		if (!enchantmentsAndDetails.isEmpty()) {
			addSection(lines, "tooltip.ebics-tiers.section.enchantments", color);
			lines.addAll(enchantmentsAndDetails);
		}

		// May return the same list or a new one with mining efficiency values raised. The section
		// is left out when no stat lines remain.
		List<class_2561> stats = TooltipStats.mergeTierBonuses(stack, vanilla.stats());
		if (!stats.isEmpty()) {
			addSection(lines, "tooltip.ebics-tiers.section.stats", color);
			lines.addAll(stats);
		}
	}

	/**
	 * At every call site the tier line has already been added, so a blank spacer line always
	 * precedes each header.
	 */
	private static void addSection(List<class_2561> lines, String headerKey, int color) {
		if (!lines.isEmpty()) {
			lines.add(class_2561.method_43473());
		}
		lines.add(sectionHeader(headerKey, color));
	}

	private static class_2561 sectionHeader(String translationKey, int color) {
		return class_2561.method_43470("──── ").method_27692(class_124.field_1063)
				.method_10852(class_2561.method_43471(translationKey)
						.method_27694(style -> style.method_36139(color).method_10982(true)))
				.method_10852(class_2561.method_43470(" ────").method_27692(class_124.field_1063));
	}

	/**
	 * Rebuilds the name as plain literal text from its string. Of the original style only the
	 * method_10966 flag is carried over before the tier colour is applied, so any other styling or
	 * child components are lost.
	 */
	private static class_2561 colorizeName(class_2561 original, int color) {
		return class_2561.method_43470(original.getString())
				.method_27694(style -> style
						.method_36139(color)
						.method_10978(original.method_10866().method_10966()));
	}

	private static class_2561 buildTierLine(Tier tier, int color) {
		return class_2561.method_43471("tier.ebics-tiers." + tier.getId())
				.method_27694(style -> style.method_36139(color));
	}

	private static class_2561 buildOriginalOwnerLine(String owner) {
		return class_2561.method_43469("tooltip.ebics-tiers.original_owner", owner)
				.method_27695(class_124.field_1080, class_124.field_1056);
	}

	private static class_2561 buildStarLine(Tier tier, int color) {
		StringBuilder stars = new StringBuilder();
		int filled = tier.getStarCount();
		// Always writes MAX_STARS symbols: the first getStarCount are filled and the rest hollow.
		// For example, 3 filled out of 5 renders ★★★☆☆.
		for (int i = 0; i < Tier.MAX_STARS; i++) {
			stars.append(i < filled ? '★' : '☆');
		}
		return class_2561.method_43470(stars.toString())
				.method_27694(style -> style.method_36139(color));
	}

	private static class_2561 buildSlotLine(
			class_1799 stack,
			int slotNumber,
			TierDataComponent data,
			int slotIndex
	) {
		// A slot with no roll falls through to orElseGet and renders an empty-slot line in a
		// darker formatting.
		return data.getRoll(slotIndex).map(roll -> {
			var attribute = roll.attribute();
			String key = "attribute.ebics-tiers." + attribute.getId();
			String formatted;
			// Percent attributes show the raw roll times 100 with one decimal, so 0.125 shows as
			// 12.5%. Other attributes show AttributeApplicator's effective amount for this stack
			// with two decimals.
			if (attribute.isPercentDisplay()) {
				formatted = String.format("%.1f%%", roll.value() * 100.0);
			} else {
				double effective = AttributeApplicator.effectiveAmount(stack, attribute, roll.value());
				formatted = String.format("%.2f", effective);
			}

			return class_2561.method_43469("tooltip.ebics-tiers.attribute_slot.prefix", slotNumber)
					.method_27692(class_124.field_1080)
					.method_10852(class_2561.method_43469(key, formatted)
							.method_27692(class_124.field_1068));
		}).orElseGet(() -> class_2561.method_43469("tooltip.ebics-tiers.attribute_slot.empty", slotNumber)
				.method_27692(class_124.field_1063));
	}
}
