// Stand-in for Minecraft's CrossbowItem (class_1764): its pull time.
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Ticks a full pull takes: 1.25 seconds (Quick Charge is not modelled). */
    public static int method_7775(class_1799 stack, class_1309 user) {
        return class_3532.method_15357(1.25F * 20.0F);
    }

    @Override
    public int getMaxUseTime(class_1799 stack, class_1309 user) {
        return method_7775(stack, user) + 3;
    }
}
