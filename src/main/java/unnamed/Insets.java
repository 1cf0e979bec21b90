package unnamed;

public final class Insets {
    private Insets() {
    }

    /** Height of the navigation bar in dp. */
    public static float navBarHeight(Object composer) {
        ViewInsetsHolder holder = InsetsAccess.current(composer);
        float density = ((Density) ((Composer) composer).consume(CompositionLocals.density)).getDensity();
        return holder.navigationBars.currentInsets().bottom / density;
    }

    /** {@code padding} dp plus the navigation bar height. */
    public static float navBarPadding(float padding, Object composer) {
        return padding + navBarHeight(composer);
    }
}
