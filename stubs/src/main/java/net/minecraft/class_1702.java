// Stand-in for Minecraft's HungerManager (class_1702): a player's food level and saturation.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Eats a food: adds its nutrition and its saturation as they are. */
    public void method_7579(class_4174 food) {
        add(food.comp_2491(), food.comp_2492());
    }

    /** Adds food, and food x saturationModifier x 2 saturation. */
    public void method_7585(int food, float saturationModifier) {
        add(food, food * saturationModifier * 2.0F);
    }

    /** Food stays within 0..20, saturation within 0..food level. */
    private void add(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + saturation));
    }

    public int method_7586() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float method_7589() {
        return saturationLevel;
    }

    public void method_7581(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
