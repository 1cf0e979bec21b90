package unnamed;

public final class Gestures {
    private Gestures() {
    }

    /**
     * draggable(state, Vertical, startDragImmediately, onDragStarted, onDragStopped): vertical drags
     * feed {@code state} (a {@link DraggableState}); onStart gets the start offset, onEnd the velocity.
     */
    public static UiModifier detect(UiModifier m, Object state, Object startImmediately, Object onStart, Object onEnd) {
        final DraggableState s = (DraggableState) state;
        final kotlin.jvm.functions.Function1 start = (kotlin.jvm.functions.Function1) onStart;
        final kotlin.jvm.functions.Function1 end = (kotlin.jvm.functions.Function1) onEnd;
        return Drags.draggable(m, new DragHandler() {
            @Override
            public void onDragStarted() {
                start.invoke(Long.valueOf(0L));
            }

            @Override
            public void onDelta(float delta) {
                s.dispatchRawDelta(delta);
            }

            @Override
            public void onDragStopped(float velocity) {
                end.invoke(Float.valueOf(velocity));
            }
        }, true, true);
    }
}
