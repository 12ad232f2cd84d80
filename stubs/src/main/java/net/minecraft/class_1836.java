// Stand-in for Minecraft's TooltipType (class_1836): which kind of tooltip is being built.
package net.minecraft;

public enum class_1836 {
    BASIC
}
