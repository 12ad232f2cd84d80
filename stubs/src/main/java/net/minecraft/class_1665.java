// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow, with its damage and the weapon it came from.
package net.minecraft;

public class class_1665 extends class_1676 {
    private double field_7571 = 2.0;
    private final class_1799 weapon;

    /** An arrow shot by the owner from the weapon (a copy of it is kept). */
    public class_1665(class_1937 world, class_1309 owner, class_1799 weapon) {
        super(world);
        setOwner(owner);
        // The arrow starts at the owner's feet, where Minecraft starts it 0.1 below eye height.
        setPos(owner.getX(), owner.getY(), owner.getZ());
        this.weapon = weapon.method_7972();
    }

    @Override
    public class_1799 method_59958() {
        return weapon;
    }

    public double getDamage() {
        return field_7571;
    }

    /** A mob's shot: the damage becomes the modifier (its pull progress) x 2 plus a spread (normal difficulty, id 2). */
    public void method_59955(float damageModifier) {
        field_7571 = damageModifier * 2.0F + method_59922().nextTriangular(2 * 0.11, 0.57425);
    }
}
