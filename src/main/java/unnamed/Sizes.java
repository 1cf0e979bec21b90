package unnamed;

public final class Sizes {
    public static final g31 FILL_MAX_SIZE = new FillElement(2, 1f);

    private Sizes() {
    }

    public static g31 fillMaxSize(UiModifier m) {
        return Modifiers.fillMaxSize(m, 1f);
    }

    public static g31 fillMaxWidth(UiModifier m, float fraction) {
        return Modifiers.fillMaxWidth(m, fraction);
    }

    public static g31 height(UiModifier m, float dp) {
        return Modifiers.height(m, dp);
    }

    public static g31 size(UiModifier m, float dp) {
        return Modifiers.size(m, dp);
    }
}
