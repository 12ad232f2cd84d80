// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the registries commands are built with.
package net.minecraft;

public record class_7157(class_7225.class_7874 registries) {
}
