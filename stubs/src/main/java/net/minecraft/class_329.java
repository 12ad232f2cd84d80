// Stand-in for Minecraft's InGameHud (class_329): the held item's name above the hotbar.
package net.minecraft;

public class class_329 {
    private final class_310 client;
    private class_1799 field_2031 = class_1799.field_8037;

    public class_329(class_310 client) {
        this.client = client;
    }

    /** Takes the player's selected stack as the current one (vanilla tick). */
    public void tick() {
        field_2031 = client.player == null ? class_1799.field_8037 : client.player.method_6047();
    }

    /** Draws the current stack's name centred above the hotbar (vanilla renderHeldItemTooltip). */
    public void method_1749(class_332 context) {
        if (field_2031.method_7960()) {
            return;
        }
        class_5250 name = class_2561.method_43473().method_10852(field_2031.getName());
        int textWidth = name.getString().length() * 6;
        context.drawText(name, (context.width - textWidth) / 2, context.height - 59, 0xFFFFFFFF);
    }
}
