// Stand-in for Minecraft's CraftingResultSlot (class_1734): the crafting result; taking it uses up the grid.
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_8566 field_7870;
    private final class_1657 field_7868;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.field_7870 = input;
        this.field_7868 = player;
    }

    @Override
    public boolean canInsert(class_1799 stack) {
        return false;
    }

    @Override
    public class_1799 method_7671(int amount) {
        return super.method_7671(amount);
    }

    /** One item of each grid slot is used up. */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        for (int i = 0; i < field_7870.method_5439(); i++) {
            if (!field_7870.method_5438(i).method_7960()) {
                field_7870.removeStack(i, 1);
            }
        }
    }
}
