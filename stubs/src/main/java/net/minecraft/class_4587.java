// Stand-in for Minecraft's MatrixStack (class_4587); rendering is not rebuilt, so it carries nothing.
package net.minecraft;

public class class_4587 {
}
