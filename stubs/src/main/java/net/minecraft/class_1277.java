// Stand-in for Minecraft's SimpleInventory (class_1277); here it also serves as the crafting grid (class_8566).
package net.minecraft;

import java.util.List;

public class class_1277 implements class_8566 {
    private final class_2371<class_1799> stacks;
    private final Runnable onChange;

    /** An inventory of size slots; onChange runs after every change. */
    public class_1277(int size, Runnable onChange) {
        this.stacks = class_2371.ofSize(size, class_1799.field_8037);
        this.onChange = onChange;
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        markDirty();
    }

    @Override
    public void markDirty() {
        onChange.run();
    }

    @Override
    public List<class_1799> method_51305() {
        return List.copyOf(stacks);
    }
}
