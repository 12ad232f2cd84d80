// Stand-in for Minecraft's FishingBobberEntity (class_1536): cast by a player, hooks an entity and pulls it in.
package net.minecraft;

public class class_1536 extends class_1676 {
    private final int field_7168;
    private class_1297 hookedEntity;

    /** Cast from the thrower along its look, with its luck bonus and lure wait reduction in ticks. */
    public class_1536(class_1657 thrower, class_1937 world, int luckBonus, int waitTimeReductionTicks) {
        super(world);
        setOwner(thrower);
        this.field_7168 = waitTimeReductionTicks;
        setPos(thrower.getX(), thrower.getY(), thrower.getZ());
        class_243 look = thrower.getRotationVector();
        // There is no random spread here, where Minecraft's cast adds some.
        method_18799(look.method_1021(0.6 / look.length() + 0.5));
        thrower.fishHook = this;
    }

    public class_1657 method_6947() {
        return getOwner() instanceof class_1657 player ? player : null;
    }

    /** Ticks taken off the wait for a bite. */
    public int getWaitTimeReductionTicks() {
        return field_7168;
    }

    /** The bobber catches the entity and stays on it. */
    public void hook(class_1297 entity) {
        hookedEntity = entity;
        setPos(entity.getX(), entity.getY(), entity.getZ());
    }

    /** Reeling in: a hooked entity is pulled toward the owner, then the bobber is gone. */
    public void use(class_1799 rod) {
        if (hookedEntity != null) {
            method_6954(hookedEntity);
        }
        discard();
    }

    /** Adds 0.1 of the way from the bobber to its owner to the entity's velocity. */
    public void method_6954(class_1297 entity) {
        class_1297 owner = getOwner();
        if (owner == null) {
            return;
        }
        class_243 pull = new class_243(owner.getX() - getX(), owner.getY() - getY(), owner.getZ() - getZ()).method_1021(0.1);
        class_243 velocity = entity.method_18798();
        entity.method_18800(velocity.field_1352 + pull.field_1352, velocity.field_1351 + pull.field_1351,
                velocity.field_1350 + pull.field_1350);
    }

    @Override
    public void discard() {
        super.discard();
        if (method_6947() != null && method_6947().fishHook == this) {
            method_6947().fishHook = null;
        }
    }
}
