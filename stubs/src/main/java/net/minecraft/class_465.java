// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler that draws each slot's item.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    /** Size of the screen's background (vanilla default). */
    protected int backgroundWidth = 176;
    protected int backgroundHeight = 166;
    /** Top-left corner of the background. */
    protected int field_2776;
    protected int field_2800;
    protected final T handler;

    public class_465(T handler, class_2561 title) {
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    protected void init() {
        field_2776 = (width - backgroundWidth) / 2;
        field_2800 = (height - backgroundHeight) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_1735 slot : handler.field_7761) {
            context.method_51428(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872,
                    slot.field_7873 + slot.field_7872 * backgroundWidth);
        }
    }
}
