// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, written "ns:path".
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_2960 {
    public static final Codec<class_2960> CODEC = Codec.STRING.xmap(class_2960::parse, class_2960::toString);
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** An id in the {@code minecraft} namespace. */
    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Parses "ns:path"; without a colon the namespace is {@code minecraft}. */
    public static class_2960 parse(String id) {
        // Unlike the real class, invalid characters pass, and ":x" keeps an empty namespace
        // instead of minecraft.
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
