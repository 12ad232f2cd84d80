// Stand-in for Minecraft's ItemGroups (class_7706): the vanilla Ingredients tab, registered here.
package net.minecraft;

/**
 * Registers only the Ingredients tab, with four entries; vanilla ItemGroups registers every tab,
 * with many more items.
 */
public final class class_7706 {
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("ingredients"));

    static {
        class_2378.method_39197(class_7923.field_44687, field_41062, class_1761.builder()
                .method_47321(class_2561.method_43471("itemGroup.ingredients"))
                .method_47320(() -> new class_1799(class_1802.IRON_INGOT))
                .method_47317((context, entries) -> {
                    entries.method_45421(class_1802.STICK);
                    entries.method_45421(class_1802.IRON_INGOT);
                    entries.method_45421(class_1802.DIAMOND);
                    entries.method_45421(class_1802.field_27063);
                })
                .method_47324());
    }

    private class_7706() {
    }
}
