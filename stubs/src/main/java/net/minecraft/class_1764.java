// Stand-in for Minecraft's CrossbowItem (class_1764): its pull time.
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Ticks a full pull takes: 1.25 seconds, 0.25 less per level of Quick Charge. */
    public static int method_7775(class_1799 stack, class_1309 user) {
        int quickCharge = class_7923.ENCHANTMENT.getEntry(class_1893.QUICK_CHARGE.method_29177())
                .map(stack.method_58695(class_9334.field_49633, class_9304.field_49385)::method_57536).orElse(0);
        return class_3532.method_15357((1.25F - 0.25F * quickCharge) * 20.0F);
    }

    @Override
    public int getMaxUseTime(class_1799 stack, class_1309 user) {
        return method_7775(stack, user) + 3;
    }
}
