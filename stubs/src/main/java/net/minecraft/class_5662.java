// Stand-in for Minecraft's UniformLootNumberProvider (class_5662): a number between min and max.
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public float nextFloat(class_47 context) {
        return min + context.getRandom().nextFloat() * (max - min);
    }

    /** A whole number from min to max, both included. */
    @Override
    public int nextInt(class_47 context) {
        int low = Math.round(min);
        return low + context.getRandom().nextInt(Math.round(max) - low + 1);
    }
}
