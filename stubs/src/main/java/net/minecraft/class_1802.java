// Stand-in for Minecraft's Items (class_1802): the vanilla items the jobs need, with their vanilla durability,
// default attribute modifiers and item tags. Registered in the item registry before anything else.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public final class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792.class_1793());
    public static final class_1792 WOODEN_SWORD = register("wooden_sword", weapon(59, 3.0, -2.4));
    public static final class_1792 IRON_SWORD = register("iron_sword", weapon(250, 5.0, -2.4));
    public static final class_1792 DIAMOND_SWORD = register("diamond_sword", weapon(1561, 6.0, -2.4));
    public static final class_1792 IRON_PICKAXE = register("iron_pickaxe", weapon(250, 3.0, -2.8));
    public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", weapon(1561, 4.0, -2.8));
    public static final class_1792 IRON_AXE = register("iron_axe", weapon(250, 8.0, -3.1));
    public static final class_1792 IRON_SHOVEL = register("iron_shovel", weapon(250, 3.5, -3.0));
    public static final class_1792 IRON_HOE = register("iron_hoe", weapon(250, 0.0, -1.0));
    public static final class_1792 MACE = register("mace", weapon(500, 5.0, -3.4));
    public static final class_1792 TRIDENT = register("trident", weapon(250, 8.0, -2.9).useTime(72000));
    public static final class_1792 IRON_SPEAR = register("iron_spear", weapon(250, 2.0, 1.0 / 0.95 - 4.0)
            .component(class_9334.field_63632, new class_12123(12)).useTime(72000));
    public static final class_1792 IRON_HELMET = register("iron_helmet", armor(165, class_9274.field_49223, "helmet", 2, 0));
    public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate", armor(240, class_9274.field_49222, "chestplate", 6, 0));
    public static final class_1792 IRON_LEGGINGS = register("iron_leggings", armor(225, class_9274.field_49221, "leggings", 5, 0));
    public static final class_1792 IRON_BOOTS = register("iron_boots", armor(195, class_9274.field_49220, "boots", 2, 0));
    public static final class_1792 DIAMOND_HELMET = register("diamond_helmet", armor(363, class_9274.field_49223, "helmet", 3, 2));
    public static final class_1792 DIAMOND_CHESTPLATE = register("diamond_chestplate", armor(528, class_9274.field_49222, "chestplate", 8, 2));
    public static final class_1792 DIAMOND_LEGGINGS = register("diamond_leggings", armor(495, class_9274.field_49221, "leggings", 6, 2));
    public static final class_1792 DIAMOND_BOOTS = register("diamond_boots", armor(429, class_9274.field_49220, "boots", 3, 2));
    public static final class_1792 field_18138 = register("leather_horse_armor", armor(0, class_9274.field_50127, "body", 3, 0));
    public static final class_1792 field_61348 = register("copper_horse_armor", armor(0, class_9274.field_50127, "body", 4, 0));
    public static final class_1792 field_8578 = register("iron_horse_armor", armor(0, class_9274.field_50127, "body", 5, 0));
    public static final class_1792 field_8560 = register("golden_horse_armor", armor(0, class_9274.field_50127, "body", 7, 0));
    public static final class_1792 field_8807 = register("diamond_horse_armor", armor(0, class_9274.field_50127, "body", 11, 2));
    public static final class_1792 field_64377 = register("netherite_horse_armor", armor(0, class_9274.field_50127, "body", 19, 3));
    public static final class_1792 field_8102 = register("bow", class_1753::new, new class_1792.class_1793().maxDamage(384));
    public static final class_1792 CROSSBOW = register("crossbow", class_1764::new, new class_1792.class_1793().maxDamage(465));
    public static final class_1792 field_8255 = register("shield", new class_1792.class_1793().maxDamage(336).useTime(72000));
    public static final class_1792 field_8833 = register("elytra", new class_1792.class_1793().maxDamage(432));
    public static final class_1792 field_8378 = register("fishing_rod", new class_1792.class_1793().maxDamage(64));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792.class_1793());
    public static final class_1792 IRON_INGOT = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 STICK = register("stick", new class_1792.class_1793());
    public static final class_1792 DIAMOND = register("diamond", new class_1792.class_1793());
    public static final class_1792 BREAD = register("bread", new class_1792.class_1793().food(new class_4174(5, 6.0F)));
    public static final class_1792 FIREWORK_ROCKET = register("firework_rocket", new class_1792.class_1793());

    static {
        SimpleRegistry<class_1792> items = class_7923.field_41178;
        items.tag(class_3489.field_42611, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD);
        items.tag(class_3489.field_42612, IRON_PICKAXE, DIAMOND_PICKAXE);
        items.tag(class_3489.field_42614, IRON_AXE);
        items.tag(class_3489.field_42615, IRON_SHOVEL);
        items.tag(class_3489.field_42613, IRON_HOE);
        items.tag(class_3489.field_48297, IRON_HELMET, DIAMOND_HELMET);
        items.tag(class_3489.field_48296, IRON_CHESTPLATE, DIAMOND_CHESTPLATE);
        items.tag(class_3489.field_48295, IRON_LEGGINGS, DIAMOND_LEGGINGS);
        items.tag(class_3489.field_48294, IRON_BOOTS, DIAMOND_BOOTS);
        items.tag(class_3489.field_48308, field_8378);
        items.tag(class_3489.field_48309, TRIDENT);
        items.tag(class_3489.field_48311, field_8102);
        items.tag(class_3489.field_48313, CROSSBOW);
        items.tag(class_3489.field_63257, IRON_SPEAR);
        items.tag(class_3489.field_50108, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD, IRON_AXE);
        items.tag(class_3489.field_50109, MACE);
        items.tag(class_3489.field_63258, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD, IRON_AXE, MACE, IRON_SPEAR);
    }

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return register(id, class_1792::new, settings);
    }

    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }

    /** A weapon or tool: its base attack damage and speed modifiers in the main hand. */
    private static class_1792.class_1793 weapon(int durability, double damage, double speed) {
        // Minecraft's swords and tools also carry tool, enchantable and repairable components,
        // which are left out here.
        return new class_1792.class_1793().maxDamage(durability).attributeModifiers(new class_9285(List.of(
                entry(class_5134.field_23721, "base_attack_damage", damage, class_9274.field_49217),
                entry(class_5134.field_23723, "base_attack_speed", speed, class_9274.field_49217))));
    }

    /** Armour (horse armour has no durability): armour and toughness on its slot, id {@code armor.<type>}. */
    private static class_1792.class_1793 armor(int durability, class_9274 slot, String type, double armor, double toughness) {
        // Minecraft's armour also gets equippable, enchantable and repairable components, and
        // horse armour an equippable one; here only durability or a stack size of 1 and the
        // attribute modifiers are set.
        class_1792.class_1793 settings = durability > 0 ? new class_1792.class_1793().maxDamage(durability) : new class_1792.class_1793().method_7889(1);
        return settings.attributeModifiers(new class_9285(List.of(
                entry(class_5134.field_23724, "armor." + type, armor, slot),
                entry(class_5134.field_23725, "armor." + type, toughness, slot))));
    }

    private static class_9285.class_9287 entry(class_6880<class_1320> attribute, String id, double value, class_9274 slot) {
        return new class_9285.class_9287(attribute, new class_1322(class_2960.method_60656(id), value, class_1322.class_1323.field_6328),
                slot, class_9285.class_11193.method_70729());
    }
}
