// Stand-in for Minecraft's AttributeModifierSlot (class_9274): the equipment slot a modifier applies in.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Lacks vanilla's any, hand and armor values, which match several equipment slots; here each value
 * matches exactly one slot.
 */
public enum class_9274 {
    field_49217("mainhand", class_1304.field_6173),
    field_49218("offhand", class_1304.field_6171),
    field_49220("feet", class_1304.field_6166),
    field_49221("legs", class_1304.field_6172),
    field_49222("chest", class_1304.field_6174),
    field_49223("head", class_1304.field_6169),
    field_50127("body", class_1304.field_48824);

    static final Codec<class_9274> CODEC = Codec.STRING.xmap(class_9274::byId, class_9274::asString);
    private final String id;
    private final class_1304 slot;

    class_9274(String id, class_1304 slot) {
        this.id = id;
        this.slot = slot;
    }

    /** The id, also the suffix of the tooltip key {@code item.modifiers.<id>}. */
    public String asString() {
        return id;
    }

    public boolean matches(class_1304 slot) {
        return this.slot == slot;
    }

    static class_9274 byId(String id) {
        for (class_9274 slot : values()) {
            if (slot.id.equals(id)) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Unknown slot " + id);
    }
}
