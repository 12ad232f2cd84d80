// Stand-in for Minecraft's FoodComponent (class_4174): the nutrition and saturation a food gives.
package net.minecraft;

/**
 * This record lacks the game's can-always-eat flag.
 */
public record class_4174(int comp_2491, float comp_2492) {
}
