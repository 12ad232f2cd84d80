/*
 * Registers a "tier" command tree whose four subcommands edit the tier data on the item in the
 * invoking player's main-hand stack. Each handler has the same shape. It resolves the player and
 * stops on a null player or a non-tierable held item. It hands the change to TierRoller, then
 * reports back through the source. Handlers return 1 on success and 0 on every rejection. The two
 * suggestion providers only offer completions, so words outside them still reach the handlers.
 */
package com.velnelor.ebicstiers.command;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.tier.Tier;
import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public final class TierCommand {
	/**
	 * Offers every Tier id as a completion for the "tier" word; it does not limit what may be
	 * typed.
	 */
	private static final SuggestionProvider<class_2168> TIER_SUGGESTIONS = (context, builder) -> {
		for (Tier tier : Tier.values()) {
			builder.suggest(tier.getId());
		}
		return builder.buildFuture();
	};
	/**
	 * Offers every TierAttribute id as a completion for the "attribute" word.
	 */
	private static final SuggestionProvider<class_2168> ATTR_SUGGESTIONS = (context, builder) -> {
		for (TierAttribute attribute : TierAttribute.values()) {
			builder.suggest(attribute.getId());
		}
		return builder.buildFuture();
	};

	private TierCommand() {
	}

	/**
	 * Builds "tier set <tier>", "tier reroll", "tier clear" and "tier setattribute <slot>
	 * <attribute> <value>" under one permission requirement. The integer parser rejects slots
	 * outside 1 to 4 before any handler runs, while the per-tier slot limit is checked later in
	 * setAttribute.
	 */
	@SuppressWarnings("unchecked")
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 access, class_2170.class_5364 environment) {
		dispatcher.register(class_2170.method_9247("tier")
				.requires(class_2170.method_71774(class_2170.field_31839))
				.then(class_2170.method_9247("set")
						.then(class_2170.method_9244("tier", StringArgumentType.word()).suggests(TIER_SUGGESTIONS)
								.executes(ctx -> setTier(ctx.getSource(), StringArgumentType.getString(ctx, "tier")))))
				.then(class_2170.method_9247("reroll")
						.executes(ctx -> reroll(ctx.getSource())))
				.then(class_2170.method_9247("clear")
						.executes(ctx -> clear(ctx.getSource())))
				.then(class_2170.method_9247("setattribute")
						.then(class_2170
								.method_9244("slot", IntegerArgumentType.integer(1, 4))
								.then(class_2170.method_9244("attribute", StringArgumentType.word()).suggests(ATTR_SUGGESTIONS)
										.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
												.executes(ctx -> setAttribute(ctx.getSource(),
														IntegerArgumentType.getInteger(ctx, "slot"),
														StringArgumentType.getString(ctx, "attribute"),
														DoubleArgumentType.getDouble(ctx, "value"))))))));
	}

	private static int setTier(class_2168 source, String tierId) {
		class_3222 player = source.method_44023();
		// A source with no player yields null here, and the command then fails with 0 and sends no
		// message.
		if (player == null) {
			return 0;
		}
		class_1799 stack = player.method_6047();
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			source.method_9213(class_2561.method_43470("Held item is not tierable gear."));
			return 0;
		}
		// The typed word goes to Tier.fromId unchecked, and the feedback prints the resolved
		// tier's id rather than the raw input.
		Tier tier = Tier.fromId(tierId);
		TierRoller.setTier(stack, tier, player.method_59922(), player);
		source.method_9226(() -> class_2561.method_43470("Set held item tier to " + tier.getId()), true);
		return 1;
	}

	private static int reroll(class_2168 source) {
		class_3222 player = source.method_44023();
		if (player == null) {
			return 0;
		}
		class_1799 stack = player.method_6047();
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			source.method_9213(class_2561.method_43470("Held item is not tierable gear."));
			return 0;
		}
		TierRoller.reroll(stack, player.method_59922(), player);
		// The component is read back after the reroll so the message names the new tier; if none
		// is present it reports "common".
		TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
		String tierName = data == null ? "common" : data.tier().getId();
		source.method_9226(() -> class_2561.method_43470("Rerolled held item to " + tierName), true);
		return 1;
	}

	private static int clear(class_2168 source) {
		class_3222 player = source.method_44023();
		if (player == null) {
			return 0;
		}
		class_1799 stack = player.method_6047();
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			source.method_9213(class_2561.method_43470("Held item is not tierable gear."));
			return 0;
		}
		TierRoller.forceCommon(stack);
		source.method_9226(() -> class_2561.method_43470("Cleared held item to Common"), true);
		return 1;
	}

	/**
	 * The slot arrives 1-based from the parser and is checked against the held tier's slot count,
	 * then passed on 0-based. For example, on a tier with 2 slots, slot 3 is refused and slot 2
	 * becomes index 1.
	 */
	private static int setAttribute(class_2168 source, int slot, String attributeId, double value) {
		class_3222 player = source.method_44023();
		if (player == null) {
			return 0;
		}
		class_1799 stack = player.method_6047();
		if (!TierableItemRegistry.isTierable(stack.method_7909())) {
			source.method_9213(class_2561.method_43470("Held item is not tierable gear."));
			return 0;
		}
		TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
		// Unlike set and reroll, this needs tier data already on the item, so untiered gear is
		// refused rather than initialised.
		if (data == null) {
			source.method_9213(class_2561.method_43470("Held item has no tier data."));
			return 0;
		}
		if (slot > data.tier().getAttributeSlots()) {
			source.method_9213(class_2561.method_43470("Slot " + slot + " is not available on " + data.tier().getId() + " gear (max slot: " + data.tier().getAttributeSlots() + ")."));
			return 0;
		}
		// Lower-casing with Locale.ROOT lets mixed-case input match regardless of the default
		// locale; a null result means no id matched.
		TierAttribute attribute = TierAttribute.fromId(attributeId.toLowerCase(Locale.ROOT));
		if (attribute == null) {
			source.method_9213(class_2561.method_43470("Unknown attribute. Valid: " + Arrays.toString(Arrays.stream(TierAttribute.values()).map(TierAttribute::getId).toArray())));
			return 0;
		}
		// Any double the parser accepts is passed through as given; only the slot and attribute
		// are validated.
		TierRoller.setAttribute(stack, slot - 1, attribute, value);
		source.method_9226(() -> class_2561.method_43470("Set attribute slot " + slot + " to " + attribute.getId() + "=" + value), true);
		return 1;
	}
}
