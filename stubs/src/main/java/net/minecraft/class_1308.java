// Stand-in for Minecraft's MobEntity (class_1308): a mob with a target it follows within its follow range, and the
// bow attack of a skeleton (BowAttackGoal, AbstractSkeletonEntity.shootAt) when it holds a bow.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;
    private int drawTicks;

    public class_1308(class_1937 world) {
        super(world);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }

    /**
     * Forgets a target that is gone or beyond the follow range. Holding a bow with a target within 15 blocks, it
     * draws the bow and shoots at the target once fully drawn (20 ticks).
     */
    @Override
    public void method_5773() {
        super.method_5773();
        class_1309 current = method_5968();
        double range = method_45325(class_5134.field_23717);
        if (current == null || method_5858(current) > range * range) {
            target = null;
        }
        boolean drawing = target != null && method_6047().method_31574(class_1802.field_8102)
                && method_5858(target) <= 15.0 * 15.0;
        drawTicks = drawing ? drawTicks + 1 : 0;
        if (drawTicks >= 20) {
            drawTicks = 0;
            shootAt(target, class_1753.method_7722(20));
        }
    }

    /**
     * Shoots an arrow from the held bow at the target: its damage set by the pull progress, flying at 1.6 toward
     * the target, aimed a little above it by the horizontal distance (with no random spread).
     */
    private void shootAt(class_1309 target, float pullProgress) {
        class_1665 arrow = new class_1665(method_73183(), this, method_6047());
        arrow.method_59955(pullProgress);
        double dx = target.getX() - getX();
        double dz = target.getZ() - getZ();
        // This aims from the target's feet, where Minecraft's skeleton aims about a third of the
        // way up its body.
        double dy = target.getY() - arrow.getY() + Math.sqrt(dx * dx + dz * dz) * 0.2;
        arrow.setVelocity(dx, dy, dz, 1.6F);
        method_73183().spawnEntity(arrow);
    }
}
