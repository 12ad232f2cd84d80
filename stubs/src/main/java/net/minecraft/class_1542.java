// Stand-in for Minecraft's ItemEntity (class_1542): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(world);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    /** The player picks up what fits in their inventory; the entity is gone once all is taken. */
    @Override
    public void method_5694(class_1657 player) {
        // There is no pickup delay here, unlike Minecraft's item entities.
        if (!method_73183().method_8608() && player.getInventory().method_7394(stack) && stack.method_7960()) {
            discard();
        }
    }
}
