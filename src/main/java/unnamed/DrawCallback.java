package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 0: the onDraw block a cached drawing runs each frame (block gets the draw scope). */
public final class DrawCallback implements ActionFunction {
    public final int kind;
    public final Function1<Object, Object> block;

    public DrawCallback(int kind, Function1<Object, Object> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        return block.invoke(scope);
    }
}
