// Stand-in for Minecraft's LeafEntry (class_85) and its Builder (class_86): an entry making one stack, then its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Has no weight, quality or conditions, unlike Minecraft's LeafEntry; every function always runs
 * on the one stack.
 */
public abstract class class_85 extends class_79 {
    private final List<class_120> functions;

    protected class_85(List<class_120> functions) {
        this.functions = List.copyOf(functions);
    }

    protected abstract class_1799 createStack(class_47 context);

    @Override
    public void generate(Consumer<class_1799> out, class_47 context) {
        class_1799 stack = createStack(context);
        for (class_120 function : functions) {
            stack = function.apply(stack, context);
        }
        out.accept(stack);
    }

    public abstract static class class_86 implements class_79.class_80 {
        protected final List<class_120> functions = new ArrayList<>();

        public class_86 method_438(class_120.class_121 function) {
            functions.add(function.build());
            return this;
        }
    }
}
