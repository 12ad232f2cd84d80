// Stand-in for Minecraft's UseDurationProperty (class_10485): the item-model number for how long an item is used.
package net.minecraft;

/** @param comp_3414 remaining: give the ticks left instead of the ticks used so far */
public record class_10485(boolean comp_3414) {
    public float method_65644(class_1799 stack, class_638 world, class_11566 context, int seed) {
        class_1309 entity = context == null ? null : context.method_72393();
        if (entity == null || entity.method_6030() != stack) {
            return 0.0F;
        }
        int used = method_65673(stack, entity);
        return comp_3414 ? stack.method_7935(entity) - used : used;
    }

    /** Ticks the entity has used the stack so far. */
    public static int method_65673(class_1799 stack, class_1309 entity) {
        return entity.getItemUseTime();
    }
}
