// Stand-in for Minecraft's ConditionalLootFunction (class_120) and its Builder (class_121): changes a generated stack.
package net.minecraft;

public abstract class class_120 {
    public abstract class_1799 apply(class_1799 stack, class_47 context);

    @FunctionalInterface
    public interface class_121 {
        class_120 build();
    }
}
