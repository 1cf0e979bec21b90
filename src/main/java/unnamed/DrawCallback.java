package unnamed;

/** Kind 0: the onDraw block a cached drawing runs each frame (block gets the draw scope). */
public final class DrawCallback implements ActionFunction {
    public final int kind;
    public final je0 block;

    public DrawCallback(int kind, je0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        return block.invoke(scope);
    }
}
