// Stand-in for Minecraft's InGameHud (class_329): the hotbar and the held item's name above it.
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

    /** Draws the HUD (vanilla render): the hotbar's nine stacks and the off-hand stack, then the held item's name. */
    public void render(class_332 context) {
        class_746 player = client.player;
        if (player != null) {
            int x = context.width / 2;
            int y = context.height - 16 - 3;
            for (int slot = 0; slot < 9; slot++) {
                context.method_51423(player, player.getInventory().method_5438(slot), x - 90 + slot * 20 + 2, y, slot + 1);
            }
            context.method_51423(player, player.method_6079(), x - 91 - 26, y, 10);
        }
        method_1749(context);
    }

    /** Draws the current stack's name centred above the hotbar (vanilla renderHeldItemTooltip). */
    public void method_1749(class_332 context) {
        if (field_2031.method_7960()) {
            return;
        }
        class_5250 name = class_2561.method_43473().method_10852(field_2031.getName());
        // Each character is counted as six pixels wide here; the game measures the name with its
        // font renderer.
        int textWidth = name.getString().length() * 6;
        context.drawText(name, (context.width - textWidth) / 2, context.height - 59, 0xFFFFFFFF);
    }
}
