// Stand-in for Minecraft's ForgingScreenHandler (class_4861): input slots, a result slot after them, then the
// player's slots; the result is recomputed after each input change.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1277 input;
    protected final class_1277 output = new class_1277(1, () -> { });
    protected final class_1657 player;

    protected class_4861(class_1661 playerInventory, int inputs) {
        this.player = playerInventory.field_7546;
        this.input = new class_1277(inputs, this::method_24928);
        for (int i = 0; i < inputs; i++) {
            int slot = i;
            addSlot(new class_1735(input, i, 27 + i * 18, 47) {
                @Override
                public boolean canInsert(class_1799 stack) {
                    return isValidInput(slot, stack);
                }
            });
        }
        // Taking the result is never refused here; the game checks canTakeOutput first.
        addSlot(new class_1735(output, 0, 134, 47) {
            @Override
            public boolean canInsert(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                method_24923(player, stack);
            }
        });
        addPlayerSlots(playerInventory);
    }

    /** Whether that input slot takes the stack. */
    protected boolean isValidInput(int slot, class_1799 stack) {
        return true;
    }

    /** Computes the result from the inputs. */
    public abstract void method_24928();

    /** The result was taken: the inputs are used up. */
    protected abstract void method_24923(class_1657 player, class_1799 stack);

    public int method_48360() {
        return input.method_5439();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMove(player, slot, method_48360() + 1, method_48360());
    }

    @Override
    public void onClosed(class_1657 player) {
        dropInventory(player, input);
    }

    protected void decrementStack(int slot) {
        input.removeStack(slot, 1);
    }
}
