// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player this client controls.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }

    /** Movement multiplier while using an item, such as holding up a shield (vanilla slows to a fifth). */
    public float method_75410() {
        return isUsingItem() ? 0.2F : 1.0F;
    }
}
