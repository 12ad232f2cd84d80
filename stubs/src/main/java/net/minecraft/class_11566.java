// Stand-in for Minecraft's held-item context (class_11566): the entity holding an item being rendered.
package net.minecraft;

public interface class_11566 {
    class_1309 method_72393();
}
