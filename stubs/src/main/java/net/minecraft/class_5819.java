// Stand-in for Minecraft's Random (class_5819), backed by java.util.Random.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    private class_5819(Random random) {
        this.random = random;
    }

    public static class_5819 method_43047() {
        return new class_5819(new Random());
    }

    public static class_5819 create(long seed) {
        return new class_5819(new Random(seed));
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public long method_43055() {
        return random.nextLong();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    /** mode plus deviation x (a random double less another): most likely near mode, within mode +- deviation. */
    public double nextTriangular(double mode, double deviation) {
        return mode + deviation * (random.nextDouble() - random.nextDouble());
    }
}
