// Stand-in for Minecraft's KineticWeaponComponent (class_12123): a spear's charge, live after its delay in ticks.
package net.minecraft;

import java.util.ArrayList;

public record class_12123(int comp_4957) {
    /**
     * One tick of using the spear: once the user has held it for the delay, it strikes every other living entity
     * within 3 blocks with the user's attack damage.
     */
    public void method_75233(class_1799 stack, int remainingUseTicks, class_1309 user, class_1304 slot) {
        int usedTicks = stack.method_7935(user) - remainingUseTicks;
        if (usedTicks < this.comp_4957) {
            return;
        }
        float damage = (float) user.method_45325(class_5134.field_23721);
        for (class_1297 entity : new ArrayList<>(user.method_73183().getEntities())) {
            if (entity != user && entity instanceof class_1309 target && user.method_5858(target) <= 9.0) {
                target.damage(damage);
            }
        }
    }
}
