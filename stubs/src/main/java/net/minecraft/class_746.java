// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player this client controls.
package net.minecraft;

public class class_746 extends class_742 {
    /** How far the movement keys push forward (1 while walking forward). */
    public float movementInput;
    /** The forward speed of the last movement tick. */
    public float forwardSpeed;

    public class_746(class_638 world, String name) {
        super(world, name);
    }

    /** Ticks as a living entity, then moves (vanilla tickMovement): the input, times method_75410 while using an item. */
    @Override
    public void method_5773() {
        super.method_5773();
        forwardSpeed = isUsingItem() ? movementInput * method_75410() : movementInput;
    }

    /** Movement multiplier while using an item, such as holding up a shield (vanilla slows to a fifth). */
    public float method_75410() {
        return isUsingItem() ? 0.2F : 1.0F;
    }
}
