// Stand-in for Minecraft's ItemTags (class_3489): the item tags the mod maps to gear categories.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42611 = of("swords");
    public static final class_6862<class_1792> field_42612 = of("pickaxes");
    public static final class_6862<class_1792> field_42613 = of("hoes");
    public static final class_6862<class_1792> field_42614 = of("axes");
    public static final class_6862<class_1792> field_42615 = of("shovels");
    public static final class_6862<class_1792> field_48294 = of("foot_armor");
    public static final class_6862<class_1792> field_48295 = of("leg_armor");
    public static final class_6862<class_1792> field_48296 = of("chest_armor");
    public static final class_6862<class_1792> field_48297 = of("head_armor");
    public static final class_6862<class_1792> field_48308 = of("enchantable/fishing");
    public static final class_6862<class_1792> field_48309 = of("enchantable/trident");
    public static final class_6862<class_1792> field_48311 = of("enchantable/bow");
    public static final class_6862<class_1792> field_48313 = of("enchantable/crossbow");
    public static final class_6862<class_1792> field_50108 = of("enchantable/sharp_weapon");
    public static final class_6862<class_1792> field_50109 = of("enchantable/mace");
    public static final class_6862<class_1792> field_63257 = of("spears");
    public static final class_6862<class_1792> field_63258 = of("enchantable/melee_weapon");

    private class_3489() {
    }

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id));
    }
}
