package unnamed;

public final class PositionHelpers {
    private PositionHelpers() {
    }

    public static g31 onPositioned(UiModifier m, Object callback) {
        return Modifiers.onPlaced(m, callback);
    }
}
