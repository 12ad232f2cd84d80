// Stand-in for Minecraft's Formatting (class_124): the colours and the italic flag the game and the mod use.
package net.minecraft;

public enum class_124 {
    DARK_GREEN(0x00AA00),
    field_1064(0xAA00AA), // DARK_PURPLE
    field_1065(0xFFAA00), // GOLD
    field_1080(0xAAAAAA), // GRAY
    field_1063(0x555555), // DARK_GRAY
    field_1078(0x5555FF), // BLUE
    field_1060(0x55FF55), // GREEN
    field_1061(0xFF5555), // RED
    field_1068(0xFFFFFF), // WHITE
    field_1056(null); // ITALIC

    private final Integer color;

    class_124(Integer color) {
        this.color = color;
    }

    /** The RGB colour, null for a non-colour format. */
    public Integer method_532() {
        return color;
    }
}
