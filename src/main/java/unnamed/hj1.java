package unnamed;

/** A pointer change as gesture callbacks see it (see {@link PointerChange}): a() consumes it. */
public interface hj1 {
    long positionChange();

    boolean isConsumed();

    void consume();

    default void a() {
        consume();
    }
}
