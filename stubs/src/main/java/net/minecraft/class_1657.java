// Stand-in for Minecraft's PlayerEntity (class_1657): name, inventory, hunger, game mode, attacking and using items.
package net.minecraft;

import java.util.ArrayList;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory;
    private final class_1702 hungerManager = new class_1702();
    private boolean creative;
    /** The bobber of the rod this player has cast, if any. */
    class_1536 fishHook;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
        this.inventory = new class_1661(this);
        setBaseValue(class_5134.field_23721, 1.0);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 getInventory() {
        return inventory;
    }

    public class_1702 getHungerManager() {
        return hungerManager;
    }

    /** True in creative mode. */
    public boolean method_68878() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** The main hand is the selected hotbar slot of the inventory. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.getMainHandStack() : super.method_6118(slot);
    }

    @Override
    public void equipStack(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.setMainHandStack(stack);
        } else {
            super.equipStack(slot, stack);
        }
    }

    /** Hits the target with the attack damage attribute, times 1.5 for a critical hit (while falling). */
    public void method_7324(class_1297 target) {
        float damage = (float) method_45325(class_5134.field_23721);
        // Minecraft also needs a charged attack, no sprinting, water, climbing, blindness or
        // riding.
        boolean critical = fallDistance > 0.0 && !onGround && target instanceof class_1309;
        if (critical) {
            damage *= 1.5F;
        }
        if (target instanceof class_1309 living) {
            living.damage(damage);
        }
    }

    /**
     * Uses the stack in that hand as a right click does: a fishing rod casts (or reels in its bobber), a firework
     * rocket is fired while gliding, anything else is started being used (drawn, eaten, raised) for its use time.
     */
    public void useItem(class_1268 hand) {
        class_1799 stack = getStackInHand(hand);
        class_1937 world = method_73183();
        if (stack.method_31574(class_1802.field_8378)) {
            if (fishHook != null) {
                fishHook.use(stack);
            } else {
                world.spawnEntity(new class_1536(this, world, 0, 0)); // no Luck of the Sea, no Lure
            }
        } else if (stack.method_31574(class_1802.FIREWORK_ROCKET) && method_6128()) {
            world.spawnEntity(new class_1671(world, stack, this));
            if (!method_68878()) {
                stack.decrement(1);
            }
        } else {
            if (!isUsingItem() && stack.method_7935(this) > 0) {
                setCurrentHand(hand);
            }
        }
    }

    /** Throws a stack into the world at the player's feet. */
    public void dropItem(class_1799 stack) {
        class_1542 item = new class_1542(method_73183(), stack);
        item.setPos(getX(), getY(), getZ());
        method_73183().spawnEntity(item);
    }

    /** Uses the active item and picks up the item entities within a block. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1297 entity : new ArrayList<>(method_73183().getEntities())) {
            if (entity instanceof class_1542 && !entity.isRemoved() && method_5858(entity) <= 1.0) {
                entity.method_5694(this);
            }
        }
    }
}
