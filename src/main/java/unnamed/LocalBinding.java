package unnamed;

/** A local with the value a provider group gives it. */
public class LocalBinding {
    public final CompositionLocalKey local;
    public final Object value;

    public LocalBinding(CompositionLocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
