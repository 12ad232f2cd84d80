// Stand-in for Minecraft's ProjectileEntity (class_1676): a shot entity with an owner.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 world) {
        super(world);
    }

    public class_1297 getOwner() {
        return owner;
    }

    public void setOwner(class_1297 owner) {
        this.owner = owner;
    }

    /** Sets the velocity to speed along the given pitch and yaw (plus roll); no random spread here. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        setVelocity(x, y, z, speed);
    }

    /** Sets the velocity to speed along (x, y, z); no random spread here. */
    public void setVelocity(double x, double y, double z, float speed) {
        // A zero direction gives NaN here, where Minecraft's normalize gives a zero vector.
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18800(x / length * speed, y / length * speed, z / length * speed);
    }
}
