// Stand-in for Minecraft's HungerManager (class_1702): a player's food level and saturation.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Eats a food: adds its nutrition and saturation. */
    public void method_7579(class_4174 food) {
        method_7585(food.comp_2491(), food.comp_2492());
    }

    /** Adds food and saturation; food stays within 0..20, saturation within 0..food level. */
    public void method_7585(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + saturation));
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturationLevel(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
