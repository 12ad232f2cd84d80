// Stand-in for Minecraft's Entity (class_1297): world, position, rotation, velocity, random.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final class_5819 random = class_5819.method_43047();
    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private double x;
    private double y;
    private double z;
    /** Rotation in degrees (yaw 0, pitch 0 looks along +z). */
    public float yaw;
    public float pitch;
    /** A hit is critical while falling: fallDistance above 0 and not on the ground. */
    public boolean onGround = true;
    public double fallDistance;
    private boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    /** One game tick. */
    public void method_5773() {
    }

    public class_2561 method_5477() {
        // This gives the Java class's simple name, where Minecraft's Entity gives a custom name or
        // the entity type's name.
        return class_2561.method_43470(getClass().getSimpleName());
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** The unit vector the entity looks along, from yaw and pitch. */
    public class_243 getRotationVector() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /** The weapon that made this entity (a projectile's bow); empty otherwise. */
    public class_1799 method_59958() {
        return class_1799.field_8037;
    }

    /** A player touched this entity. */
    public void method_5694(class_1657 player) {
    }

    /** Removes the entity from its world. */
    public void discard() {
        removed = true;
        world.removeEntity(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
