/*
 * Walks every slot of a handled screen's handler and draws tier corner accents over each non-empty
 * stack that carries the GEAR_TIER component. Slot-relative positions are turned into screen
 * coordinates through the HandledScreenAccessor offsets, and the drawing is left to
 * TierAccentRenderer.
 */
package com.velnelor.ebicstiers.client.render;

import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.client.mixin.HandledScreenAccessor;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.tier.Tier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Draws only the top-left and bottom-right corner accents for tiered slots.
 */
@Environment(EnvType.CLIENT)
public final class SlotBorderRenderer {
	private SlotBorderRenderer() {
	}

	/** No-op. */
	public static void register() {
	}

	/**
	 * The screen must also implement HandledScreenAccessor, because the cast below throws
	 * ClassCastException otherwise.
	 */
	public static void render(class_465<?> screen, class_332 graphics) {
		HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
		for (class_1735 slot : screen.method_17577().field_7761) {
			class_1799 stack = slot.method_7677();
			if (stack.method_7960() || !stack.method_57826(ModComponents.GEAR_TIER)) {
				continue;
			}

			Tier tier = stack.method_58694(ModComponents.GEAR_TIER).tier();
			// The COMMON tier always draws opaque white; every other tier uses the colour from the
			// client config.
			int color = tier == Tier.COMMON ? 0xFFFFFFFF : ClientModConfig.get().getColorRgb(tier);
			// Slot fields are relative to the screen panel's origin, so adding the accessor
			// offsets gives absolute coordinates. For example, slot x 8 on a panel at x 100 draws
			// at 108.
			int slotX = slot.field_7873 + accessor.ebicsTiers$getScreenX();
			int slotY = slot.field_7872 + accessor.ebicsTiers$getScreenY();
			TierAccentRenderer.drawCornerAccents(graphics, slotX, slotY, color);
		}
	}
}
