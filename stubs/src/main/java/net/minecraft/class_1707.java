// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): a chest's slots, then the player's.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(class_1661 playerInventory, class_1263 inventory) {
        // Unlike Minecraft, neither checks the size nor calls onOpen.
        this.inventory = inventory;
        for (int i = 0; i < inventory.method_5439(); i++) {
            addSlot(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        addPlayerSlots(playerInventory);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMove(player, slot, inventory.method_5439(), -1);
    }
}
