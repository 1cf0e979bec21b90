package unnamed;

/** A CompositionLocal key provided around content. */
public class LocalProvider extends CompositionLocalKey {
    public LocalProvider(Object defaultFactory) {
        super(defaultFactory);
    }
}
