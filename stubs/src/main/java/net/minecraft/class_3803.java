// Stand-in for Minecraft's GrindstoneScreenHandler (class_3803): slots 0 and 1 in, 2 out. One enchanted item comes
// out without its enchantments; two items of one kind combine their durability plus 5%, also disenchanted.
package net.minecraft;

public class class_3803 extends class_1703 {
    private final class_1277 input = new class_1277(2, this::method_16695);
    private final class_1277 result = new class_1277(1, () -> { });

    public class_3803(class_1661 playerInventory) {
        addSlot(new class_1735(input, 0, 49, 19));
        addSlot(new class_1735(input, 1, 49, 40));
        addSlot(new class_1735(result, 0, 129, 34) {
            @Override
            public boolean canInsert(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // Taking the result only empties both inputs here, while vanilla also drops
                // experience orbs for the enchantments it removed.
                input.method_5447(0, class_1799.field_8037);
                input.method_5447(1, class_1799.field_8037);
            }
        });
        addPlayerSlots(playerInventory);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMove(player, slot, 3, 2);
    }

    @Override
    public void onClosed(class_1657 player) {
        dropInventory(player, input);
    }

    private void method_16695() {
        class_1799 first = input.method_5438(0);
        class_1799 second = input.method_5438(1);
        class_1799 out = class_1799.field_8037;
        if (!first.method_7960() && !second.method_7960()) {
            if (first.method_7909() == second.method_7909() && first.method_7936() > 0) {
                out = first.method_7972();
                out.setDamage(first.combinedDamage(second, 5));
            }
        } else {
            class_1799 one = first.method_7960() ? second : first;
            if (!one.method_58695(class_9334.field_49633, class_9304.field_49385).method_57534().isEmpty()) {
                out = one.method_7972();
            }
        }
        // Clears every enchantment from the result, curses included, unlike vanilla, which keeps
        // curses on the item.
        out.method_57379(class_9334.field_49633, class_9304.field_49385);
        result.method_5447(0, out);
    }
}
