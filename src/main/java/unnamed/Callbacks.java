package unnamed;

/** A CompositionLocal of callbacks, provided around content. */
public class Callbacks extends CompositionLocalKey {
    public Callbacks(Object defaultFactory) {
        super(defaultFactory);
    }
}
