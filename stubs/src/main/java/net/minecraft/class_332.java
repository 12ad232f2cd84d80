// Stand-in for Minecraft's DrawContext (class_332): records the fills, texts and items drawn so they can be read back,
// and what the frame's renderers computed (the first-person hands, the spear poses of the other entities).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    /** A text as drawn: its words, position and ARGB colour (the text's own colour over the one passed). */
    public record DrawnText(String text, int x, int y, int color) {
    }

    public record DrawnItem(class_1799 stack, int x, int y) {
    }

    /** A first-person hand as drawn: its draw progress, its item model's use-duration number and its spear pose. */
    public record DrawnHand(class_1268 hand, class_1799 stack, float drawProgress, float useDuration,
            class_12152.class_12153 pose) {
    }

    public final int width;
    public final int height;
    public final List<Fill> fills = new ArrayList<>();
    public final List<DrawnText> texts = new ArrayList<>();
    public final List<DrawnItem> items = new ArrayList<>();
    public final List<DrawnHand> hands = new ArrayList<>();
    /** The spear pose of each other entity drawn holding a spear. */
    public final Map<class_1297, class_12152.class_12153> poses = new HashMap<>();

    /** A context over a scaled window of this size. */
    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Draws a text (vanilla drawText/drawTextWithShadow). */
    public void drawText(class_2561 text, int x, int y, int color) {
        class_5251 own = text.method_10866().method_10973();
        int rgb = own != null ? own.method_27716() : color;
        texts.add(new DrawnText(text.getString(), x, y, (color & 0xFF000000) | (rgb & 0xFFFFFF)));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        item(stack, x, y);
    }

    public void method_51428(class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    /**
     * The entity and seed are ignored here; the game passes them on to the item model.
     */
    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    public void method_51445(class_1799 stack, int x, int y) {
        item(stack, x, y);
    }

    public void method_55231(class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    private void item(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            items.add(new DrawnItem(stack, x, y));
        }
    }
}
