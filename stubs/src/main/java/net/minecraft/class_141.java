// Stand-in for Minecraft's SetCountLootFunction (class_141): sets the stack's count from a number provider.
package net.minecraft;

public class class_141 extends class_120 {
    private final class_5658 count;

    private class_141(class_5658 count) {
        this.count = count;
    }

    public static class_120.class_121 method_621(class_5658 count) {
        return () -> new class_141(count);
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        stack.setCount(count.nextInt(context));
        return stack;
    }
}
