package unnamed;

/** A CompositionLocal whose value is seldom changed (staticCompositionLocalOf). */
public class StaticLocal extends CompositionLocalKey {
    public StaticLocal(Object defaultFactory) {
        super(defaultFactory);
    }

    public StaticLocal(Object defaultFactory, int kind) {
        super(defaultFactory);
    }
}
