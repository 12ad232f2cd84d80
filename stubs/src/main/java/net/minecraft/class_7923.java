// Stand-in for Minecraft's Registries (class_7923). Each registry's vanilla values are registered by their class's
// static init (Items, ItemGroups, DataComponentTypes, EntityAttributes, Enchantments), run before the registry's
// first use, so what registers later (the mod) comes after the vanilla values.
package net.minecraft;

import java.util.List;

/**
 * Only five registries here; Minecraft's Registries holds many more.
 */
public final class class_7923 {
    public static final class_7922<class_1792> field_41178 =
            new class_7922<>(class_2960.method_60656("air"), class_7924.field_41197, () -> touch(class_1802.AIR));
    public static final class_2378<class_1761> field_44687 =
            new SimpleRegistry<>(class_7924.field_44688, () -> touch(class_7706.field_41062));
    public static final class_2378<class_9331<?>> field_49658 =
            new SimpleRegistry<>(class_7924.DATA_COMPONENT_TYPE, () -> touch(class_9334.field_49636));
    public static final class_2378<class_1320> ATTRIBUTE =
            new SimpleRegistry<>(class_7924.ATTRIBUTE, () -> touch(class_5134.field_23721));
    public static final class_2378<class_1887> ENCHANTMENT =
            new SimpleRegistry<>(class_7924.ENCHANTMENT, () -> touch(class_1893.field_9131));
    /** Every registry, for the registry manager. */
    public static final List<class_2378<?>> ALL = List.of(field_41178, field_44687, field_49658, ATTRIBUTE, ENCHANTMENT);

    private class_7923() {
    }

    /** Reading a static field runs its class's static init. */
    private static void touch(Object staticField) {
    }
}
