// Stand-in for Minecraft's EntityAttributeModifier (class_1322) and its Operation (class_1323).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Unlike the game, only two modifier operations exist: add_multiplied_total is missing, so byId
 * throws on it.
 */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1323 comp_2450) {
    public static final Codec<class_1322> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_2960.CODEC.fieldOf("id").forGetter(class_1322::comp_2447),
            Codec.DOUBLE.fieldOf("amount").forGetter(class_1322::comp_2449),
            class_1323.CODEC.fieldOf("operation").forGetter(class_1322::comp_2450)
    ).apply(i, class_1322::new));

    public enum class_1323 {
        field_6328("add_value"),
        field_6330("add_multiplied_base");

        static final Codec<class_1323> CODEC = Codec.STRING.xmap(class_1323::byId, class_1323::asString);
        private final String id;

        class_1323(String id) {
            this.id = id;
        }

        public String asString() {
            return id;
        }

        static class_1323 byId(String id) {
            for (class_1323 op : values()) {
                if (op.id.equals(id)) {
                    return op;
                }
            }
            throw new IllegalArgumentException("Unknown operation " + id);
        }
    }
}
