package unnamed;

/** A palette colour of a {@link ThemePalette}; the same thing as {@link ColorValue}. */
public final class a32 extends ColorValue {
    public a32(long value) {
        super(value);
    }
}
