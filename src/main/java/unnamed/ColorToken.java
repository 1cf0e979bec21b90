package unnamed;

/** A CompositionLocal (the kind argument of the merged local classes is kept, not used). */
public class ColorToken extends CompositionLocalKey {
    public final int kind;

    public ColorToken(Object defaultFactory, int kind) {
        super(defaultFactory);
        this.kind = kind;
    }
}
