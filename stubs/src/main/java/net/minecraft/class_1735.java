// Stand-in for Minecraft's Slot (class_1735): one slot of an inventory inside a screen handler.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    /** The slot's number in its handler. */
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** Sets the stack without notifying anything beyond the inventory. */
    public void method_53512(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    public void method_7673(class_1799 stack) {
        method_53512(stack);
        markDirty();
    }

    public void markDirty() {
        field_7871.markDirty();
    }

    public class_1799 method_7671(int amount) {
        return field_7871.removeStack(index, amount);
    }

    /** Called after a player took the stack out of this slot. */
    public void method_7667(class_1657 player, class_1799 stack) {
        markDirty();
    }

    public boolean canInsert(class_1799 stack) {
        return true;
    }
}
