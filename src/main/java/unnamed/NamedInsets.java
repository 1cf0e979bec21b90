package unnamed;

/**
 * One kind of window insets (status bars, navigation bars, ...) under a name; its value is a
 * state, so composables that read it are composed again when the window's insets change.
 */
public final class NamedInsets implements InsetsProvider, InsetsSource, InsetsValue {
    public final String name;
    private final MutableValue value;

    public NamedInsets(IntInsets insets, String name) {
        this.name = name;
        this.value = new MutableValue(insets);
    }

    @Override
    public IntInsets currentInsets() {
        return (IntInsets) value.getValue();
    }

    @Override
    public IntInsets bounds() {
        return currentInsets();
    }

    void update(IntInsets insets) {
        value.setValue(insets);
    }

    @Override
    public int getLeft(ScreenDensity density, LayoutDirection layoutDirection) {
        return currentInsets().left;
    }

    public int top(ScreenDensity density) {
        return getTop(density);
    }

    @Override
    public int getTop(ScreenDensity density) {
        return currentInsets().top;
    }

    @Override
    public int getRight(ScreenDensity density, LayoutDirection layoutDirection) {
        return currentInsets().right;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        return currentInsets().bottom;
    }

    @Override
    public String toString() {
        return name + currentInsets();
    }
}
