// Stand-in for Minecraft's EntityAttributes (class_5134): the vanilla attributes as registry entries.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2.0);
    public static final class_6880<class_1320> field_23722 = register("attack_knockback", 0.0);
    public static final class_6880<class_1320> field_23723 = register("attack_speed", 4.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0.0);
    public static final class_6880<class_1320> field_47759 = register("block_interaction_range", 4.5);
    public static final class_6880<class_1320> field_47758 = register("entity_interaction_range", 3.0);
    public static final class_6880<class_1320> field_23717 = register("follow_range", 32.0);
    public static final class_6880<class_1320> field_23728 = register("jump_strength", 0.42);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23726 = register("luck", 0.0);
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0);
    public static final class_6880<class_1320> field_51581 = register("mining_efficiency", 0.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7);
    public static final class_6880<class_1320> field_51583 = register("oxygen_bonus", 0.0);
    public static final class_6880<class_1320> field_49079 = register("safe_fall_distance", 3.0);
    public static final class_6880<class_1320> field_51584 = register("sneaking_speed", 0.3);

    private class_5134() {
    }

    /**
     * Each attribute gets only its name and default here, while vanilla makes each one a clamped
     * attribute with a minimum and a maximum.
     */
    private static class_6880<class_1320> register(String id, double defaultValue) {
        return class_7923.ATTRIBUTE.register(class_5321.method_29179(class_7924.ATTRIBUTE, class_2960.method_60656(id)),
                new class_1320("attribute.name." + id, defaultValue));
    }
}
