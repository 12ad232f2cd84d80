// Stand-in for Minecraft's HeldItemRenderer (class_759): the first-person held items; it keeps what it computes.
package net.minecraft;

public class class_759 {
    /** The bow model's pulling property: the ticks used so far (vanilla bow model: use_duration, not remaining). */
    private static final class_10485 BOW_PULL = new class_10485(false);
    /** Progress (0..1) of the last first-person draw: crossbow pull, bow draw or other charge. */
    public float useProgress;
    /** The use-duration number the last drawn bow's model read. */
    public float useDuration;
    /** The spear pose of the last first-person draw, or null. */
    public class_12152.class_12153 pose;

    /** Renders both hands in first person (vanilla renderItem) and records each on the frame. */
    public void renderItem(float tickProgress, class_746 player, class_332 context) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.getStackInHand(hand);
            method_3228(player, tickProgress, player.pitch, hand, 0.0F, stack, 0.0F, new class_4587(), null, 0);
            context.hands.add(new class_332.DrawnHand(hand, stack, useProgress, useDuration, pose));
        }
    }

    public void method_3228(class_742 player, float tickProgress, float pitch, class_1268 hand, float swingProgress,
            class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Unlike Minecraft, which renders the held item here, this stub draws nothing and only
        // records progress and pose.
        useProgress = 0.0F;
        useDuration = 0.0F;
        pose = null;
        if (!player.isUsingItem() || player.getActiveHand() != hand || player.method_6030() != item) {
            return;
        }
        float left = useTimeLeft(player);
        if (item.method_58694(class_9334.field_63632) != null) {
            pose = class_12152.method_75396(equipProgress, matrices, tickProgress,
                    hand == class_1268.field_5808 ? class_1306.field_6183 : class_1306.field_6182, item);
        } else if (item.method_7909() instanceof class_1764) {
            float pulled = item.method_7935(player) - (left - tickProgress + 1.0F);
            useProgress = Math.min(1.0F, pulled / class_1764.method_7775(item, player));
        } else if (item.method_7909() instanceof class_1753) {
            float used = item.method_7935(player) - (left - tickProgress + 1.0F);
            float draw = used / 20.0F;
            draw = (draw * draw + draw * 2.0F) / 3.0F;
            useProgress = Math.min(1.0F, draw);
            useDuration = BOW_PULL.method_65644(item, (class_638) player.method_73183(), () -> player, 0);
        } else {
            float used = item.method_7935(player) - (left - tickProgress + 1.0F);
            useProgress = Math.min(1.0F, used / 10.0F);
        }
    }

    private static float useTimeLeft(class_1309 player) {
        return player.method_6030().method_7935(player) - player.getItemUseTime();
    }
}
