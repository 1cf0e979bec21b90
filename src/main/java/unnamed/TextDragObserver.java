package unnamed;

/**
 * Receives a drag on a text field from its pointer-input handler under the short names: a start,
 * e move, b/c end, d press; the {@link TouchDragHandler} calls reach them.
 */
public interface TextDragObserver extends TouchDragHandler {
    /** The drag started at startPoint (packed offset). */
    void a(long startPoint, SelectionAdjustment adjustment);

    /** The drag moved by delta (packed offset). */
    void e(long delta);

    /** The drag ended. */
    void b();

    /** The pointer went up. */
    void c();

    /** The pointer went down. */
    void d();

    @Override
    default void onStart(long position) {
        a(position, SelectionAdjustment.NONE);
    }

    @Override
    default void onDrag(long delta) {
        e(delta);
    }

    @Override
    default void onStop() {
        b();
    }
}
