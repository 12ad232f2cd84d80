// Stand-in for Minecraft's LootableContainerBlockEntity (class_2621): a chest of 27 slots filled from a loot table
// when first opened.
package net.minecraft;

public class class_2621 implements class_1263 {
    private final class_1937 world;
    private final class_2371<class_1799> stacks = class_2371.ofSize(27, class_1799.field_8037);
    private class_5321<class_52> lootTable;

    public class_2621(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_10997() {
        return world;
    }

    public void setLootTable(class_5321<class_52> lootTable) {
        this.lootTable = lootTable;
    }

    /** Fills the chest from its loot table, once, with the world's random. */
    public void generateLoot() {
        if (lootTable != null && world instanceof class_3218 serverWorld) {
            class_52 table = serverWorld.method_8503().getLootTable(lootTable);
            lootTable = null;
            table.supplyInventory(this, new class_47(serverWorld));
        }
    }

    /** A player opens the chest: its loot is generated, then its screen is returned. */
    public class_1707 open(class_1657 player) {
        generateLoot();
        return new class_1707(player.getInventory(), this);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }
}
