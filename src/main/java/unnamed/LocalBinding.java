package unnamed;

/** A local with the value a provider group gives it. */
public class LocalBinding {
    public final u60 local;
    public final Object value;

    public LocalBinding(u60 local, Object value) {
        this.local = local;
        this.value = value;
    }
}
