// Stand-in for Minecraft's LootPoolEntry (class_79) and its Builder (class_80).
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    /** Hands the stacks this entry makes to out. */
    public abstract void generate(Consumer<class_1799> out, class_47 context);

    public interface class_80 {
        class_79 build();
    }
}
