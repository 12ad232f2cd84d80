// Stand-in for Minecraft's MobEntity (class_1308): a mob with a target it follows within its follow range.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1937 world) {
        super(world);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }

    /** Forgets a target that is gone or beyond the follow range. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_1309 current = method_5968();
        double range = method_45325(class_5134.field_23717);
        if (current == null || method_5858(current) > range * range) {
            target = null;
        }
    }
}
