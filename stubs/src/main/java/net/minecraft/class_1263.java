// Stand-in for Minecraft's Inventory (class_1263): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    /** Takes up to amount items out of a slot (empty if none). */
    default class_1799 removeStack(int slot, int amount) {
        // This default splits the stack itself, where Minecraft's Inventory leaves removeStack
        // abstract.
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7972();
        taken.setCount(Math.min(amount, stack.getCount()));
        stack.decrement(taken.getCount());
        markDirty();
        return taken;
    }

    /** Called after a slot's stack changed in place. */
    default void markDirty() {
    }
}
