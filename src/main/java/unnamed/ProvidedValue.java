package unnamed;

/** A local with the value a provider group gives it (u60.provides). */
public final class ProvidedValue extends LocalBinding {
    public ProvidedValue(CompositionLocalKey local, Object value) {
        super(local, value);
    }
}
