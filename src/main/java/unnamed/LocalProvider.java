package unnamed;

/** A CompositionLocal key provided around content. */
public class LocalProvider extends u60 {
    public LocalProvider(Object defaultFactory) {
        super(defaultFactory);
    }
}
