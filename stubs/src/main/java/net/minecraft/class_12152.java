// Stand-in for Minecraft's Lancing (class_12152): the spear poses, each made from the weapon and its use time.
package net.minecraft;

public final class class_12152 {
    private class_12152() {
    }

    /** Third-person arm pose. */
    public static class_12153 method_75394(class_630 arm, class_630 head, boolean right, class_1799 stack, class_10034 state) {
        class_12123 weapon = stack.method_58694(class_9334.field_63632);
        return weapon == null ? null : class_12153.method_75397(weapon, state.itemUseTime);
    }

    /** Pose of an armed entity's held spear. */
    public static class_12153 method_75392(class_10426 state, class_4587 matrices, float tickProgress, class_1306 arm, class_1799 stack) {
        class_12123 weapon = stack.method_58694(class_9334.field_63632);
        return weapon == null ? null : class_12153.method_75397(weapon, state.itemUseTime);
    }

    /** First-person pose, from the client player's use time. */
    public static class_12153 method_75396(float equipProgress, class_4587 matrices, float tickProgress, class_1306 arm, class_1799 stack) {
        class_12123 weapon = stack.method_58694(class_9334.field_63632);
        class_746 player = class_310.method_1551().player;
        return weapon == null || player == null ? null
                : class_12153.method_75397(weapon, player.getItemUseTime() + tickProgress);
    }

    /** A pose: how far the spear is raised, from 0 to 1 at the end of the weapon's delay. */
    public record class_12153(float progress) {
        public static class_12153 method_75397(class_12123 weapon, float useTime) {
            int delay = weapon.comp_4957();
            return new class_12153(delay <= 0 ? 1.0F : Math.min(1.0F, Math.max(0.0F, useTime / delay)));
        }
    }
}
