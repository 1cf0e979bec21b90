package unnamed;

/** The content colour local (LocalContentColor); black where none is provided. */
public final class ContentLocals {
    public static final ColorLocal contentColor = new ColorLocal(LocalDefault.of(new ColorValue(0xFF000000L << 32)));
}
