// Stand-in for Minecraft's HeldItemRenderer (class_759): the first-person held item; it keeps the use progress it computes.
package net.minecraft;

public class class_759 {
    /** Progress (0..1) of the last first-person draw: crossbow pull, bow draw or other charge. */
    public float useProgress;

    public void method_3228(class_742 player, float tickProgress, float pitch, class_1268 hand, float swingProgress,
            class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        useProgress = 0.0F;
        if (!player.isUsingItem() || player.getActiveHand() != hand || player.method_6030() != item) {
            return;
        }
        float left = useTimeLeft(player);
        if (item.method_7909() instanceof class_1764) {
            float pulled = item.method_7935(player) - (left - tickProgress + 1.0F);
            useProgress = Math.min(1.0F, pulled / class_1764.method_7775(item, player));
        } else if (item.method_7909() instanceof class_1753) {
            float used = item.method_7935(player) - (left - tickProgress + 1.0F);
            float draw = used / 20.0F;
            draw = (draw * draw + draw * 2.0F) / 3.0F;
            useProgress = Math.min(1.0F, draw);
        } else {
            float used = item.method_7935(player) - (left - tickProgress + 1.0F);
            useProgress = Math.min(1.0F, used / 10.0F);
        }
    }

    private static float useTimeLeft(class_1309 player) {
        return player.method_6030().method_7935(player) - player.getItemUseTime();
    }
}
