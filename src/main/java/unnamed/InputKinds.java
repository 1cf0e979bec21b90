package unnamed;

public final class InputKinds {
    private InputKinds() {
    }

    /** Mouse and stylus pointers are precise; fingers are not. */
    public static boolean isPrecise(int type) {
        return type != PointerChange.TYPE_TOUCH;
    }
}
