// Stand-in for Minecraft's TextContent (class_7417): the words of one text part, before its siblings.
package net.minecraft;

public interface class_7417 {
    String asString();
}
