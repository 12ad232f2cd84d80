// Stand-in for Minecraft's Style (class_2583): colour, bold and italic; each "with" returns a new style.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, null, null);
    private final class_5251 color;
    private final Boolean bold;
    private final Boolean italic;

    private class_2583(class_5251 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_5251 method_10973() {
        return color;
    }

    public boolean method_10966() {
        return Boolean.TRUE.equals(italic);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(new class_5251(rgb), bold, italic);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    /** Adds a formatting: its colour, or italic. */
    public class_2583 withFormatting(class_124 formatting) {
        // Only italic and colours here; the real one also applies bold, underline and the rest.
        return formatting == class_124.field_1056 ? method_10978(true) : method_36139(formatting.method_532());
    }
}
