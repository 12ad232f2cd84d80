// Stand-in for Minecraft's ModelPart (class_630); models are not rebuilt.
package net.minecraft;

public class class_630 {
}
