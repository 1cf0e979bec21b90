package unnamed;

/** A CompositionLocal of callbacks, provided around content. */
public class Callbacks extends u60 {
    public Callbacks(Object defaultFactory) {
        super(defaultFactory);
    }
}
