package unnamed;

/** A disposable registration; {@code a} disposes it. */
public interface p30 extends Disposable {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
