package unnamed;

public final class InsetsAccess {
    private InsetsAccess() {
    }

    /** The insets of the host view, read in composition. */
    public static ViewInsetsHolder current(Object composer) {
        return CellInfoUtils.rememberViewHolder((Composer) composer);
    }

    /** Where system gestures take precedence over the app (gesture exclusion areas). */
    public static NamedInsets exclusions(Object composer) {
        return current(composer).systemGestures;
    }
}
