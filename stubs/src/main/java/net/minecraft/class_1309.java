// Stand-in for Minecraft's LivingEntity (class_1309): equipment, attributes, health, gliding and using items.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a living entity's equipment, attribute bases, health and the item being used, where
 * method_5773 counts down the use and ends it. Unlike the game's class, its tick does nothing
 * else.
 */
public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1320>, Double> baseValues = new HashMap<>();
    private float health;
    private boolean gliding;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world) {
        super(world);
        health = (float) getBaseValue(class_5134.field_23716);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** Puts a stack in an equipment slot as it is (no pickup hooks). */
    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 getStackInHand(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public double getBaseValue(class_6880<class_1320> attribute) {
        return baseValues.getOrDefault(attribute, attribute.comp_349().getDefaultValue());
    }

    public void setBaseValue(class_6880<class_1320> attribute, double value) {
        baseValues.put(attribute, value);
    }

    /** The attribute's base plus the modifiers of the equipped stacks, each counted in its own slot. */
    public double method_45325(class_6880<class_1320> attribute) {
        double value = getBaseValue(attribute);
        double multiplier = 0.0;
        for (class_1304 slot : class_1304.values()) {
            class_9285 modifiers = method_6118(slot).method_58695(class_9334.field_49636, class_9285.field_49326);
            for (class_9285.class_9287 entry : modifiers.comp_2393()) {
                if (entry.comp_2395().equals(attribute) && entry.comp_2397().matches(slot)) {
                    if (entry.comp_2396().comp_2450() == class_1322.class_1323.field_6330) {
                        multiplier += entry.comp_2396().comp_2449();
                    } else {
                        value += entry.comp_2396().comp_2449();
                    }
                }
            }
        }
        return value * (1.0 + multiplier);
    }

    public float getHealth() {
        return health;
    }

    /** Takes damage off the health. */
    public void damage(float amount) {
        // Unlike the game's damage, which takes a damage source and applies armor, this subtracts
        // the raw amount.
        health = Math.max(0.0F, health - amount);
    }

    public boolean method_6128() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    /** Starts using the stack in that hand (drawing a bow, eating, blocking) for its use time. */
    public void setCurrentHand(class_1268 hand) {
        activeHand = hand;
        activeItem = getStackInHand(hand);
        itemUseTimeLeft = activeItem.method_7935(this);
    }

    public boolean isUsingItem() {
        return !activeItem.method_7960();
    }

    public class_1268 getActiveHand() {
        return activeHand;
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    /** Ticks the stack has been used for so far. */
    public int getItemUseTime() {
        return isUsingItem() ? activeItem.method_7935(this) - itemUseTimeLeft : 0;
    }

    /** Releases the used stack early (a bow shoots). */
    public void stopUsingItem() {
        class_1799 stack = activeItem;
        activeItem = class_1799.field_8037;
        if (!stack.method_7960()) {
            stack.method_7909().method_7840(stack, method_73183(), this, itemUseTimeLeft);
        }
    }

    public boolean method_6039() {
        return method_62821() != null;
    }

    /** The shield being held up, or null. */
    public class_1799 method_62821() {
        // A raised shield blocks here from the first tick of use, while the game waits a short
        // block delay.
        return activeItem.method_31574(class_1802.field_8255) ? activeItem : null;
    }

    @Override
    public void method_5773() {
        if (!isUsingItem()) {
            return;
        }
        class_1799 stack = activeItem;
        class_12123 kinetic = stack.method_58694(class_9334.field_63632);
        if (kinetic != null) {
            kinetic.method_75233(stack, itemUseTimeLeft, this,
                    activeHand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        }
        if (--itemUseTimeLeft <= 0) {
            activeItem = class_1799.field_8037;
            equipStack(activeHand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171,
                    stack.method_7910(method_73183(), this));
        }
    }
}
