package unnamed;

/** A {@link PaintSource} that reads its value from a function on each call. */
public final class PaintState implements PaintSource {
    public final ActionFunction source;

    public PaintState(ActionFunction source) {
        this.source = source;
    }

    @Override
    public Object value() {
        return source.get();
    }
}
