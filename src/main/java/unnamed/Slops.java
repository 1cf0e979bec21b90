package unnamed;

public final class Slops {
    private Slops() {
    }

    /** The movement a pointer of {@code type} may make before a tap turns into a drag (mouse: fixed 0.125 of touch slop). */
    public static float forType(ViewSettings settings, int type) {
        return type == PointerChange.TYPE_MOUSE ? settings.touchSlop() * 0.125f : settings.touchSlop();
    }
}
