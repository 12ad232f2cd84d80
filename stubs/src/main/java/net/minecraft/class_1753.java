// Stand-in for Minecraft's BowItem (class_1753): drawn while used, shoots an arrow when released.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Releasing shoots an arrow at 3 times the pull progress; a pull under 0.1 shoots nothing. */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        float progress = method_7722(getMaxUseTime(stack, user) - remainingUseTicks);
        if (progress < 0.1) {
            return false;
        }
        // Needs and spends no arrow, whereas the game requires ammunition outside creative.
        class_1665 arrow = new class_1665(world, user, stack);
        arrow.method_24919(user, user.pitch, user.yaw, 0.0F, progress * 3.0F, 1.0F);
        world.spawnEntity(arrow);
        stack.setDamage(stack.getDamage() + 1);
        return true;
    }

    /** Pull progress (0 to 1) after useTicks of drawing; full at 20 ticks. */
    public static float method_7722(int useTicks) {
        float progress = useTicks / 20.0F;
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        return Math.min(progress, 1.0F);
    }

    @Override
    public int getMaxUseTime(class_1799 stack, class_1309 user) {
        return 72000;
    }
}
