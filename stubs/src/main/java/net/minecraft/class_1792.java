// Stand-in for Minecraft's Item (class_1792), its Settings (class_1793) and TooltipContext (class_9635).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> key;
    private final class_9323 components;
    private final int useTime;

    public class_1792(class_1793 settings) {
        this.key = Objects.requireNonNull(settings.key, "Item id not set");
        this.components = new class_9323(settings.components);
        this.useTime = settings.useTime;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** The default components of the item's stacks. */
    public class_9323 method_57347() {
        return components;
    }

    /** Called when the user stops using the stack before its use time is over; true when something happened. */
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    /** Ticks the stack can be used for (eaten, blocked with, drawn); 0 when it cannot be used. */
    public int getMaxUseTime(class_1799 stack, class_1309 user) {
        return useTime;
    }

    public String getTranslationKey() {
        return "item." + key.method_29177().method_12836() + "." + key.method_29177().method_12832();
    }

    public class_2561 getName() {
        return class_2561.method_43471(getTranslationKey());
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        private class_5321<class_1792> key;
        private int useTime;

        public class_1793() {
            // Only these three defaults are set here. The game's items carry more by default, such
            // as rarity and lore.
            components.put(class_9334.MAX_STACK_SIZE, 64);
            components.put(class_9334.field_49633, class_9304.field_49385);
            components.put(class_9334.field_49636, class_9285.field_49326);
        }

        public class_1793 method_7889(int maxCount) {
            return component(class_9334.MAX_STACK_SIZE, maxCount);
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /** Durability; a damageable item stacks to 1. */
        public class_1793 maxDamage(int maxDamage) {
            return component(class_9334.MAX_DAMAGE, maxDamage).component(class_9334.MAX_STACK_SIZE, 1).component(class_9334.DAMAGE, 0);
        }

        public <T> class_1793 component(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 attributeModifiers(class_9285 modifiers) {
            return component(class_9334.field_49636, modifiers);
        }

        /** Food, eaten in 32 ticks. */
        public class_1793 food(class_4174 food) {
            return component(class_9334.FOOD, food).useTime(32);
        }

        /** Ticks a player can use the item for (shield, trident, spear: 72000). */
        public class_1793 useTime(int ticks) {
            this.useTime = ticks;
            return this;
        }
    }

    /** What a tooltip is built in. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
