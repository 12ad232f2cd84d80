// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments and their levels.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public record class_9304(Map<class_6880<class_1887>, Integer> levels) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private record Level(class_6880<class_1887> enchantment, int level) {
        static final Codec<Level> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_7923.ENCHANTMENT.getEntryCodec().fieldOf("id").forGetter(Level::enchantment),
                Codec.INT.fieldOf("level").forGetter(Level::level)
        ).apply(i, Level::new));
    }

    /**
     * A list of id and level objects; Minecraft saves a map from id to level.
     */
    public static final Codec<class_9304> CODEC = Level.CODEC.listOf().xmap(list -> {
        Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();
        list.forEach(l -> levels.put(l.enchantment(), l.level()));
        return new class_9304(levels);
    }, c -> c.levels().entrySet().stream().map(e -> new Level(e.getKey(), e.getValue())).toList());

    /**
     * Minecraft also rejects levels outside 0 to 255.
     */
    public class_9304 {
        levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
