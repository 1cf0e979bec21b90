package unnamed;

public final class Spacing {
    public static final Arrangement defaultArrangement = Arrangement.Top;

    private Spacing() {
    }

    public static UiModifier edgePadding(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return Modifiers.padding(m, start, top, end, bottom, mask);
    }

    public static UiModifier symmetricPadding(UiModifier m, float horizontal, float vertical, int mask) {
        return Modifiers.symmetric(m, horizontal, vertical, mask);
    }
}
