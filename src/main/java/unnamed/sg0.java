package unnamed;

/** The handle states under their short holder name (see {@link HandleMode}). */
public final class sg0 {
    public static final HandleMode None = HandleMode.None;
    public static final HandleMode Cursor = HandleMode.Cursor;
    public static final HandleMode Selection = HandleMode.Selection;

    private sg0() {
    }
}
