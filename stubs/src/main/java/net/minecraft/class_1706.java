// Stand-in for Minecraft's AnvilScreenHandler (class_1706): slots 0 and 1 in, 2 out; two items of one kind
// combine their durability plus 12% (enchantment merging and the level cost are not modelled).
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706(class_1661 playerInventory) {
        super(playerInventory, 2);
    }

    @Override
    public void method_24928() {
        class_1799 first = input.method_5438(0);
        class_1799 second = input.method_5438(1);
        class_1799 result = class_1799.field_8037;
        if (!first.method_7960() && !second.method_7960() && first.method_7909() == second.method_7909()
                && first.method_7936() > 0) {
            int damage = first.combinedDamage(second, 12);
            if (damage < first.getDamage()) {
                result = first.method_7972();
                result.setDamage(damage);
            }
        }
        output.method_5447(0, result);
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        input.method_5447(0, class_1799.field_8037);
        decrementStack(1);
    }
}
