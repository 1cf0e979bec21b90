package unnamed;

/** Receives touch drag gestures of a selection: start at a position, drag by a delta, stop, cancel. */
public interface TouchDragHandler {
    void onStart(long position);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}
