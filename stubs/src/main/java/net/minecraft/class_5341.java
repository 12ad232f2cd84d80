// Stand-in for Minecraft's LootCondition (class_5341) and its Builder (class_210).
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    @FunctionalInterface
    interface class_210 {
        class_5341 build();
    }
}
