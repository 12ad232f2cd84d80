// Stand-in for Minecraft's AttributeModifiersComponent (class_9285), its Entry (class_9287) and Display
// (class_11193: shown in the tooltip or hidden).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;

public record class_9285(List<class_9287> comp_2393) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397,
                             class_11193 comp_4036) {
        static final Codec<class_9287> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_7923.ATTRIBUTE.getEntryCodec().fieldOf("type").forGetter(class_9287::comp_2395),
                class_1322.CODEC.fieldOf("modifier").forGetter(class_9287::comp_2396),
                class_9274.CODEC.fieldOf("slot").forGetter(class_9287::comp_2397),
                class_11193.CODEC.optionalFieldOf("hidden", class_11193.DEFAULT).forGetter(class_9287::comp_4036)
        ).apply(i, class_9287::new));
    }

    public static final Codec<class_9285> CODEC = class_9287.CODEC.listOf().xmap(class_9285::new, class_9285::comp_2393);

    /**
     * Only shown or hidden; Minecraft's Display also has a variant that replaces the tooltip line
     * with a given text.
     */
    public enum class_11193 {
        DEFAULT,
        HIDDEN;

        static final Codec<class_11193> CODEC = Codec.BOOL.xmap(hidden -> hidden ? HIDDEN : DEFAULT, d -> d == HIDDEN);

        /** Shown in the tooltip. */
        public static class_11193 method_70729() {
            return DEFAULT;
        }

        /** Left out of the tooltip. */
        public static class_11193 method_70733() {
            return HIDDEN;
        }
    }
}
