package unnamed;

/** A drag state whose deltas go to one action (invoke(Float delta)). */
public final class DraggableState {
    public final Object onDelta;

    public DraggableState(Object onDelta) {
        this.onDelta = onDelta;
    }

    public void dispatchRawDelta(float delta) {
        ((kotlin.jvm.functions.Function1) onDelta).invoke(Float.valueOf(delta));
    }
}
