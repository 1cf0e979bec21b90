package unnamed;

/** Window insets on each side, in px. */
public interface InsetsProvider {
    int getLeft(ScreenDensity density, LayoutDirection layoutDirection);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, LayoutDirection layoutDirection);

    int getBottom(ScreenDensity density);

    /** The top inset, for a density given as a view configuration. */
    default int a(Density density) {
        return getTop(density instanceof ScreenDensity ? (ScreenDensity) density : new DensityValue(density.getDensity(), density.getFontScale()));
    }
}
