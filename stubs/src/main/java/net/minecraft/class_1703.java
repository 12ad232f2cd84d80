// Stand-in for Minecraft's ScreenHandler (class_1703): the slots of an open container screen and the clicks on them.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();

    protected class_1735 addSlot(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** Adds the player's 27 main inventory slots, then the 9 hotbar slots. */
    protected void addPlayerSlots(class_1661 inventory) {
        for (int i = 9; i < 36; i++) {
            addSlot(new class_1735(inventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new class_1735(inventory, i, 8 + i * 18, 142));
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** The player closed the screen (a crafting table, anvil, grindstone or smithing table gives its inputs back). */
    public void onClosed(class_1657 player) {
    }

    /** Gives each stack left in the inventory back to the player: offered to their inventory, else dropped. */
    protected void dropInventory(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Stacks are always offered here, where Minecraft drops them outright for a removed or
            // disconnected player.
            player.getInventory().method_32338(inventory.removeStack(i, Integer.MAX_VALUE), true);
        }
    }

    /** Shift-click on a slot; returns what was moved (empty if nothing). */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** Whether a player may put the stack into the slot (the slot decides by default). */
    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return slot.canInsert(stack);
    }

    /** Puts the stack into the slot as a click does; false if method_7613 refuses it. */
    public boolean placeStack(int index, class_1799 stack) {
        class_1735 slot = method_7611(index);
        if (!method_7613(stack, slot)) {
            return false;
        }
        slot.method_7673(stack);
        return true;
    }

    /** Takes the whole stack out of the slot as a click does and returns it. */
    public class_1799 pickUp(class_1657 player, int index) {
        class_1735 slot = method_7611(index);
        class_1799 taken = slot.method_7671(slot.method_7677().getCount());
        if (!taken.method_7960()) {
            slot.method_7667(player, taken);
        }
        return taken;
    }

    /**
     * Moves the stack into the slots from start to end (exclusive), last first if fromLast: first onto stacks of the
     * same item, then into the first empty slot that accepts it. True if anything moved.
     */
    public boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 present = slot.method_7677();
                if (pass == 0 && !present.method_7960() && class_1799.areItemsAndComponentsEqual(present, stack)) {
                    int count = Math.min(stack.getCount(), present.getMaxCount() - present.getCount());
                    if (count > 0) {
                        present.setCount(present.getCount() + count);
                        stack.decrement(count);
                        slot.markDirty();
                        moved = true;
                    }
                } else if (pass == 1 && present.method_7960() && slot.canInsert(stack)) {
                    class_1799 placed = stack.method_7972();
                    placed.setCount(Math.min(stack.getCount(), stack.getMaxCount()));
                    stack.decrement(placed.getCount());
                    slot.method_7673(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * The shift-click of a handler whose first own slots are its own and the rest the player's: own slots go to the
     * player's slots (last first), player slots into the own slots other than the result slot (-1 for none).
     */
    protected class_1799 quickMove(class_1657 player, int index, int own, int result) {
        class_1735 slot = method_7611(index);
        class_1799 stack = slot.method_7677();
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        class_1799 before = stack.method_7972();
        boolean moved = index < own ? method_7616(stack, own, field_7761.size(), true)
                : method_7616(stack, result == 0 ? 1 : 0, result > 0 ? result : own, false);
        if (!moved) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.markDirty();
        }
        slot.method_7667(player, stack);
        return before;
    }
}
