// Stand-in for Minecraft's ArmedEntityRenderState (class_10426): what a renderer knows of an armed entity.
package net.minecraft;

public class class_10426 {
    /** Ticks the entity has been using its item (plus the partial tick). */
    public float itemUseTime;
}
