// Stand-in for Minecraft's FireworkRocketEntity (class_1671): a rocket that boosts its gliding shooter until its life time is over.
package net.minecraft;

public class class_1671 extends class_1676 {
    private int life;
    private int field_7612;
    private class_1309 field_7616;

    /** A rocket fired by (and attached to) the shooter; a one-gunpowder rocket lives 20 ticks plus a random 0 to 11. */
    public class_1671(class_1937 world, class_1799 stack, class_1309 shooter) {
        super(world);
        setOwner(shooter);
        this.field_7616 = shooter;
        setPos(shooter.getX(), shooter.getY(), shooter.getZ());
        // The flight duration is fixed at 1 here, where Minecraft reads it from the stack's
        // fireworks component.
        int flight = 1 + 1;
        this.field_7612 = 10 * flight + method_59922().nextInt(6) + method_59922().nextInt(7);
    }

    public int getLifeTime() {
        return field_7612;
    }

    /** Pushes a gliding shooter toward 1.5 times its look vector, then dies when its life time is over. */
    @Override
    public void method_5773() {
        if (field_7616 != null) {
            if (field_7616.method_6128()) {
                class_243 look = field_7616.getRotationVector();
                double d = 1.5;
                class_243 v = field_7616.method_18798();
                field_7616.method_18800(v.field_1352 + look.field_1352 * 0.1 + (look.field_1352 * d - v.field_1352) * 0.5,
                        v.field_1351 + look.field_1351 * 0.1 + (look.field_1351 * d - v.field_1351) * 0.5,
                        v.field_1350 + look.field_1350 * 0.1 + (look.field_1350 * d - v.field_1350) * 0.5);
            }
            setPos(field_7616.getX(), field_7616.getY(), field_7616.getZ());
        }
        if (++life > field_7612 && !method_73183().method_8608()) {
            discard();
        }
    }
}
