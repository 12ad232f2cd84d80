// Stand-in for Minecraft's Enchantments (class_1893): enchantment keys; the values are registered here.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9131 = register("efficiency", 5);
    public static final class_5321<class_1887> SHARPNESS = register("sharpness", 5);
    public static final class_5321<class_1887> QUICK_CHARGE = register("quick_charge", 3);

    private class_1893() {
    }

    private static class_5321<class_1887> register(String id, int maxLevel) {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.ENCHANTMENT, class_2960.method_60656(id));
        // The game loads enchantments from data packs; here class loading registers them.
        class_7923.ENCHANTMENT.register(key, new class_1887("enchantment.minecraft." + id, maxLevel));
        return key;
    }
}
