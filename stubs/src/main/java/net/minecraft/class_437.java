// Stand-in for Minecraft's Screen (class_437): a screen laid out to the window's scaled size.
package net.minecraft;

public abstract class class_437 {
    public int width;
    public int height;

    /** Lays the screen out for a window of this scaled size (vanilla init(client, width, height)). */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    /** Draws the screen (vanilla Drawable.render). */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
