// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), then feet, legs, chest,
// head and off hand (36-40).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_1661 implements class_1263 {
    private static final class_1304[] EQUIPMENT = {
        class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169, class_1304.field_6171
    };
    public final class_1657 field_7546;
    private final class_2371<class_1799> main = class_2371.ofSize(36, class_1799.field_8037);
    /** The selected hotbar slot: the main hand. */
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return main.size() + EQUIPMENT.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot < main.size() ? main.get(slot) : field_7546.method_6118(EQUIPMENT[slot - main.size()]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        setRaw(slot, stack);
    }

    private void setRaw(int slot, class_1799 stack) {
        if (slot < main.size()) {
            main.set(slot, stack);
        } else {
            field_7546.equipStack(EQUIPMENT[slot - main.size()], stack);
        }
    }

    public class_1799 getMainHandStack() {
        return main.get(selectedSlot);
    }

    void setMainHandStack(class_1799 stack) {
        main.set(selectedSlot, stack);
    }

    /** Inserts the stack where it fits: method_7367 with slot -1. */
    public boolean method_7394(class_1799 stack) {
        return method_7367(-1, stack);
    }

    /** Inserts the stack into that main slot, or where it fits (same item first, then the first empty slot) if -1. */
    public boolean method_7367(int slot, class_1799 stack) {
        return insert(slot, stack);
    }

    /** Gives the stack to the player through method_7367; what does not fit is dropped at their feet. */
    public void method_32338(class_1799 stack, boolean notifiesClient) {
        method_7367(-1, stack);
        if (!stack.method_7960()) {
            field_7546.dropItem(stack.method_7972());
            stack.setCount(0);
        }
    }

    /** Moves items of the stack into the inventory (the stack shrinks); true if any moved. */
    private boolean insert(int slot, class_1799 stack) {
        int before = stack.getCount();
        if (slot >= 0) {
            addTo(slot, stack);
        } else {
            // The selected slot and off hand get no priority here, where Minecraft stacks onto
            // those first.
            for (int i = 0; i < main.size(); i++) {
                if (!main.get(i).method_7960()) {
                    addTo(i, stack);
                }
            }
            for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
                addTo(i, stack);
            }
        }
        return stack.getCount() < before;
    }

    private void addTo(int slot, class_1799 stack) {
        class_1799 present = main.get(slot);
        if (stack.method_7960()) {
            return;
        }
        if (present.method_7960()) {
            class_1799 moved = stack.method_7972();
            moved.setCount(Math.min(stack.getCount(), stack.getMaxCount()));
            main.set(slot, moved);
            stack.decrement(moved.getCount());
        } else if (class_1799.areItemsAndComponentsEqual(present, stack)) {
            int moved = Math.min(stack.getCount(), present.getMaxCount() - present.getCount());
            present.setCount(present.getCount() + Math.max(0, moved));
            stack.decrement(Math.max(0, moved));
        }
    }

    /** Saves every non-empty slot: [{"slot": n, "item": stack}]. */
    public JsonArray toJson() {
        JsonArray slots = new JsonArray();
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                JsonObject slot = new JsonObject();
                slot.addProperty("slot", i);
                slot.add("item", method_5438(i).toJson());
                slots.add(slot);
            }
        }
        return slots;
    }

    /** Loads slots saved by toJson, as they were (no pickup hooks). */
    public void readJson(JsonArray slots) {
        for (JsonElement element : slots) {
            JsonObject slot = element.getAsJsonObject();
            setRaw(slot.get("slot").getAsInt(), class_1799.fromJson(slot.get("item")));
        }
    }
}
