package unnamed;

/** Callbacks of a drag along one axis: start, each movement (px), and the release with its velocity (px/s). */
public interface DragHandler {
    default void onDragStarted() {
    }

    void onDelta(float delta);

    default void onDragStopped(float velocity) {
    }
}
