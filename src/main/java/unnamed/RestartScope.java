package unnamed;

/**
 * The restart scope of one group. The function that opened the group stores its restart lambda
 * (a Function2 taking composer and changed flags) in whichever field its spelling uses; state reads
 * made while the group composes make the scope a reader, and a write invalidates it.
 */
public final class RestartScope extends RestartHandle implements StateObject.Reader {
    public Object updateBlock;
    public Object block;
    public Object updateScope;

    final Composer.Group group;
    final CompositionHandle composition;
    boolean released;

    RestartScope(Composer.Group group, CompositionHandle composition) {
        this.group = group;
        this.composition = composition;
    }

    public void updateScope(Object block) {
        this.updateScope = block;
    }

    Object restartBlock() {
        if (updateScope != null) return updateScope;
        if (block != null) return block;
        if (updateBlock != null) return updateBlock;
        return d;
    }

    /** Marks the scope for recomposition on the next frame. */
    public void invalidate() {
        if (!released) composition.invalidate(this);
    }

    @Override
    public void stateChanged() {
        invalidate();
    }

    void release() {
        released = true;
    }
}
