// Stand-in for Minecraft's DataComponentTypes (class_9334): the vanilla component types the stand-in uses.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    public static final class_9331<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT);
    public static final class_9331<Integer> MAX_DAMAGE = register("max_damage", Codec.INT);
    public static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    public static final class_9331<class_9304> field_49633 = register("enchantments", class_9304.CODEC);
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", class_9285.CODEC);
    /**
     * No codec here, so food is not saved; Minecraft's food component is saved with its codec.
     */
    public static final class_9331<class_4174> FOOD = register("food", null);
    public static final class_9331<class_12123> field_63632 = register("kinetic_weapon", null);

    private class_9334() {
    }

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id),
                class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
