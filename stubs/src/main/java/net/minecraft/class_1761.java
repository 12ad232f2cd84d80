// Stand-in for Minecraft's ItemGroup (class_1761, a creative tab) with its Builder (class_7913), EntryCollector
// (class_7914), Entries (class_7704) and DisplayContext (class_8128).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_7914 entryCollector;

    private class_1761(class_7913 builder) {
        this.entryCollector = builder.entryCollector;
    }

    public static class_7913 builder() {
        return new class_7913();
    }

    /** The tab's stacks: its own entries, then what the Fabric modify-entries event for its key adds. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(new class_8128(class_5455.vanilla()), stacks::add);
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.getId(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(stacks));
        return stacks;
    }

    public static class class_7913 {
        private class_7914 entryCollector = (context, entries) -> {
        };

        /** The tab's name and icon show only in the creative screen, which is not rebuilt: not kept. */
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) {
            add(new class_1799(item));
        }
    }

    /** What the entries are collected with: the registries. */
    public record class_8128(class_7225.class_7874 lookup) {
    }
}
