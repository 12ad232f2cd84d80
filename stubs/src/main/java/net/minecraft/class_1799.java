// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and the components changed from the item's
// defaults; saved to JSON with each changed component's codec.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());
    private final class_1792 item;
    private int count;
    /** Changed components: a value, or empty when a default component was removed. */
    private final Map<class_9331<?>, Optional<Object>> changes;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Optional<Object>> changes) {
        this.item = item;
        this.count = count;
        this.changes = changes;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(changes));
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void decrement(int amount) {
        setCount(count - amount);
    }

    public int getMaxCount() {
        return method_58695(class_9334.MAX_STACK_SIZE, 1);
    }

    /** Same item and same changed components. */
    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.changes.equals(b.changes);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        Optional<Object> change = changes.get(type);
        return change != null ? (T) change.orElse(null) : method_7909().method_57347().method_58694(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_58694(type) != null;
    }

    /** Sets the component (null removes it); returns the previous value. */
    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        if (this != field_8037) {
            if (Objects.equals(value, method_7909().method_57347().method_58694(type))) {
                changes.remove(type);
            } else {
                changes.put(type, Optional.ofNullable(value));
            }
        }
        return previous;
    }

    public <T> T method_57381(class_9331<T> type) {
        return method_57379(type, null);
    }

    /** The durability, from the MAX_DAMAGE component (0 when the item has none). */
    public int method_7936() {
        return method_58695(class_9334.MAX_DAMAGE, 0);
    }

    /**
     * Unlike Minecraft, which clamps the stored damage to between 0 and the durability, this
     * returns the DAMAGE component as stored.
     */
    public int getDamage() {
        return method_58695(class_9334.DAMAGE, 0);
    }

    public void setDamage(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936())));
    }

    /** The damage left when this and another stack of its kind are combined, plus bonusPercent of the durability. */
    public int combinedDamage(class_1799 other, int bonusPercent) {
        int max = method_7936();
        return Math.max(0, max - (max - getDamage() + max - other.getDamage() + max * bonusPercent / 100));
    }

    /** Finishes using the stack: food feeds a player and one is eaten (not in creative). */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        // Unlike Minecraft, the item's own finishUsing is not called: only a FOOD component is
        // acted on, with no sounds, effects or stats, and this same stack is returned.
        class_4174 food = method_58694(class_9334.FOOD);
        if (food != null) {
            if (user instanceof class_1657 player) {
                player.getHungerManager().method_7579(food);
            }
            if (!(user instanceof class_1657 player && player.method_68878())) {
                decrement(1);
            }
        }
        return this;
    }

    public int method_7935(class_1309 user) {
        return method_7909().getMaxUseTime(this, user);
    }

    /**
     * Minecraft's getName prefers the stack's custom name component when one is set; this stub
     * always gives the item's translated name.
     */
    public class_2561 getName() {
        return method_7909().getName();
    }

    /** {"id", "count", "components": {id: value, "!id": {} for a removed default}}. */
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.getId(method_7909()).toString());
        json.addProperty("count", getCount());
        JsonObject components = new JsonObject();
        changes.forEach((type, value) -> {
            String id = class_7923.field_49658.getId(type).toString();
            if (value.isEmpty()) {
                components.add("!" + id, new JsonObject());
            } else if (type.getCodec() != null) {
                components.add(id, encode(type, value.get()));
            }
        });
        if (components.size() > 0) {
            json.add("components", components);
        }
        return json;
    }

    public static class_1799 fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        class_1792 item = class_7923.field_41178.get(class_2960.parse(json.get("id").getAsString()));
        if (item == class_1802.AIR) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("components")) {
            json.getAsJsonObject("components").entrySet().forEach(e -> {
                boolean removed = e.getKey().startsWith("!");
                class_9331<?> type = class_7923.field_49658.get(class_2960.parse(e.getKey().substring(removed ? 1 : 0)));
                if (type == null) {
                    throw new IllegalArgumentException("Unknown component " + e.getKey());
                }
                if (removed) {
                    stack.method_57381(type);
                } else {
                    decodeInto(stack, type, e.getValue());
                }
            });
        }
        return stack;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(class_9331<T> type, Object value) {
        return type.getCodec().encodeStart(JsonOps.INSTANCE, (T) value).getOrThrow();
    }

    private static <T> void decodeInto(class_1799 stack, class_9331<T> type, JsonElement json) {
        if (type.getCodec() != null) {
            stack.method_57379(type, type.getCodec().parse(JsonOps.INSTANCE, json).getOrThrow());
        }
    }

    @Override
    public String toString() {
        return getCount() + " " + method_7909();
    }
}
