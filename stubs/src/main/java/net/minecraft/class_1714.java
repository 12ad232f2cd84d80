// Stand-in for Minecraft's CraftingScreenHandler (class_1714): a crafting table (slot 0 the result, 1-9 the grid,
// then the player's slots) with a few recipes: swords, the iron pickaxe, and repairing two items of one kind.
package net.minecraft;

import java.util.List;

public class class_1714 extends class_1703 {
    private static final Object[][] RECIPES = {
        {class_1802.IRON_SWORD, "I", "I", "S"},
        {class_1802.DIAMOND_SWORD, "D", "D", "S"},
        {class_1802.IRON_PICKAXE, "III", " S ", " S "},
    };
    private final class_1277 input = new class_1277(9, this::updateResult);
    private final class_1277 result = new class_1277(1, () -> { });

    public class_1714(class_1661 playerInventory) {
        addSlot(new class_1734(playerInventory.field_7546, input, result, 0, 124, 35));
        for (int i = 0; i < 9; i++) {
            addSlot(new class_1735(input, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        addPlayerSlots(playerInventory);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMove(player, slot, 10, 0);
    }

    @Override
    public void onClosed(class_1657 player) {
        dropInventory(player, input);
    }

    /** Shows what the grid crafts in the result slot. */
    private void updateResult() {
        result.method_5447(0, craft(input.method_51305()));
    }

    private static class_1799 craft(List<class_1799> grid) {
        List<class_1799> items = grid.stream().filter(s -> !s.method_7960()).toList();
        if (items.size() == 2 && items.get(0).method_7909() == items.get(1).method_7909() && items.get(0).method_7936() > 0
                && items.get(0).getCount() == 1 && items.get(1).getCount() == 1) {
            // The repaired item keeps no enchantments here, whereas the game keeps curses.
            class_1799 repaired = new class_1799(items.get(0).method_7909());
            repaired.setDamage(items.get(0).combinedDamage(items.get(1), 5));
            return repaired;
        }
        for (Object[] recipe : RECIPES) {
            for (int dx = 0; dx < 3; dx++) {
                for (int dy = 0; dy < 3; dy++) {
                    if (matches(grid, recipe, dx, dy)) {
                        return new class_1799((class_1792) recipe[0]);
                    }
                }
            }
        }
        return class_1799.field_8037;
    }

    /** The pattern (I iron ingot, D diamond, S stick) placed at dx, dy, and every other cell empty. */
    private static boolean matches(List<class_1799> grid, Object[] recipe, int dx, int dy) {
        for (int i = 0; i < 9; i++) {
            int x = i % 3 - dx;
            int y = i / 3 + 1 - dy;
            String row = y >= 1 && y < recipe.length ? (String) recipe[y] : "";
            char c = x >= 0 && x < row.length() ? row.charAt(x) : ' ';
            class_1792 want = c == 'I' ? class_1802.IRON_INGOT : c == 'D' ? class_1802.DIAMOND : c == 'S' ? class_1802.STICK : null;
            if (want == null ? !grid.get(i).method_7960() : !grid.get(i).method_31574(want)) {
                return false;
            }
        }
        return true;
    }
}
