package unnamed;

/** The property reference a semantics accessor was compiled against (name only). */
public final class KProperty {
    public final String name;

    public KProperty(String name) {
        this.name = name;
    }
}
