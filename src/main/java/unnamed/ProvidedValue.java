package unnamed;

/** A local with the value a provider group gives it (CompositionLocalKey.provides). */
public final class ProvidedValue extends LocalBinding {
    public ProvidedValue(CompositionLocalKey local, Object value) {
        super(local, value);
    }
}
