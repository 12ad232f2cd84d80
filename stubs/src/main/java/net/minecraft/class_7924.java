// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries.
package net.minecraft;

/**
 * Only five registry keys, far fewer than Minecraft's RegistryKeys holds.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry(class_2960.method_60656("item_group"));
    public static final class_5321<class_2378<class_9331<?>>> DATA_COMPONENT_TYPE = class_5321.ofRegistry(class_2960.method_60656("data_component_type"));
    public static final class_5321<class_2378<class_1320>> ATTRIBUTE = class_5321.ofRegistry(class_2960.method_60656("attribute"));
    public static final class_5321<class_2378<class_1887>> ENCHANTMENT = class_5321.ofRegistry(class_2960.method_60656("enchantment"));

    private class_7924() {
    }
}
