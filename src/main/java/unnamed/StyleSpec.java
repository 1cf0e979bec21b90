package unnamed;

/** A style value; draw provides it under its local around content. */
public final class StyleSpec {
    public final Object value;

    public StyleSpec(Object value) {
        this.value = value;
    }

    public void draw(Callbacks local, ContentRenderer content, Composer composer, int changed) {
        CompositionLocals.provide(local, value, content, composer, changed);
    }
}
