// Stand-in for Minecraft's SmithingScreenHandler (class_4862): template (0), base (1) and addition (2), result (3).
// No smithing recipe is modelled, so the template slot takes nothing and the result stays empty.
package net.minecraft;

public class class_4862 extends class_4861 {
    private final class_1937 field_25385;

    public class_4862(class_1661 playerInventory) {
        super(playerInventory, 3);
        this.field_25385 = player.method_73183();
    }

    @Override
    protected boolean isValidInput(int slot, class_1799 stack) {
        return slot != 0;
    }

    @Override
    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return slot.field_7871 != output && super.method_7613(stack, slot);
    }

    @Override
    public void method_24928() {
        output.method_5447(0, class_1799.field_8037);
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        decrementStack(0);
        decrementStack(1);
        decrementStack(2);
    }
}
