package unnamed;

/** Receives a drag on a text field (start, moves, stop, cancel) from its pointer-input handler. */
public interface j82 {
    /** The drag started at startPoint (packed offset). */
    void a(long startPoint, lv1 adjustment);

    /** The drag moved by delta (packed offset). */
    void e(long delta);

    /** The drag ended. */
    void b();

    /** The drag was cancelled. */
    void c();

    /** The pointer went down. */
    void d();

    void onCancel();
}
