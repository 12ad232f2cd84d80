// Stand-in for Minecraft's ItemEntry (class_77): a loot entry making a stack of one item.
package net.minecraft;

import java.util.List;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_120> functions) {
        super(functions);
        this.item = item;
    }

    /**
     * No weight or conditions, unlike Minecraft.
     */
    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            @Override
            public class_79 build() {
                return new class_77(item.method_8389(), functions);
            }
        };
    }

    @Override
    protected class_1799 createStack(class_47 context) {
        return new class_1799(item);
    }
}
