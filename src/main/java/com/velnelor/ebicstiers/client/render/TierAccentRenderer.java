/*
 * Draws L-shaped accents inside a 16x16 slot using rectangle fills that take x1, y1, x2, y2 and a
 * colour. Each corner gets a 1px full-colour outer stroke and a 1px inner stroke at 75% alpha, on
 * the top-left and bottom-right only.
 */
package com.velnelor.ebicstiers.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Thin 2px corner accents for top-left and bottom-right only.
 */
@Environment(EnvType.CLIENT)
public final class TierAccentRenderer {
	/**
	 * Length of each arm of the L in pixels. The inner strokes subtract 1, giving 3, so the accent
	 * tapers toward its tip.
	 */
	private static final int CORNER_LENGTH = 4;

	private TierAccentRenderer() {
	}

	/** Top-left and bottom-right corner accents (2px). */
	public static void drawCornerAccents(class_332 graphics, int x, int y, int color) {
		drawTopLeftAccent(graphics, x, y, color);
		drawBottomRightAccent(graphics, x, y, color);
	}

	private static void drawTopLeftAccent(class_332 graphics, int x, int y, int color) {
		graphics.method_25294(x, y, x + CORNER_LENGTH, y + 1, color);
		graphics.method_25294(x, y + 1, x + CORNER_LENGTH - 1, y + 2, withAlpha(color, 0.75f));
		graphics.method_25294(x, y, x + 1, y + CORNER_LENGTH, color);
		graphics.method_25294(x + 1, y, x + 2, y + CORNER_LENGTH - 1, withAlpha(color, 0.75f));
	}

	private static void drawBottomRightAccent(class_332 graphics, int x, int y, int color) {
		// Assumes a 16px slot, and the right and bottom values are exclusive edges. The outer
		// bottom stroke therefore covers x from right-4 up to right-1 on the slot's last row.
		int right = x + 16;
		int bottom = y + 16;
		graphics.method_25294(right - CORNER_LENGTH, bottom - 1, right, bottom, color);
		graphics.method_25294(right - CORNER_LENGTH + 1, bottom - 2, right, bottom - 1, withAlpha(color, 0.75f));
		graphics.method_25294(right - 1, bottom - CORNER_LENGTH, right, bottom, color);
		graphics.method_25294(right - 2, bottom - CORNER_LENGTH + 1, right - 1, bottom, withAlpha(color, 0.75f));
	}

	private static int withAlpha(int color, float alpha) {
		// Computes 0.75 * 255 = 191.25, which truncates to 191, and the clamp keeps out-of-range
		// factors within 0–255. The colour's own alpha byte is discarded and replaced by this
		// value.
		int a = Math.max(0, Math.min(255, (int) (alpha * 255f)));
		return (color & 0x00FFFFFF) | (a << 24);
	}
}
