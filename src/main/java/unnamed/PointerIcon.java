package unnamed;

/** Mouse pointer icons (no effect on touch screens). */
public final class PointerIcon {
    public static final PointerIcon Default = new PointerIcon(android.view.PointerIcon.TYPE_DEFAULT);
    public static final PointerIcon Hand = new PointerIcon(android.view.PointerIcon.TYPE_HAND);

    public final int type;

    private PointerIcon(int type) {
        this.type = type;
    }
}
