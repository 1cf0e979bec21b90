package unnamed;

public final class InputKinds {
    private InputKinds() {
    }

    /** Mouse and stylus pointers are precise; fingers are not. */
    public static boolean isPrecise(int type) {
        return type != PointerChange.TYPE_TOUCH;
    }

    /** An event is precise when one of its pointers is. */
    public static boolean isPrecise(PointerEventData event) {
        for (PointerChange c : event.changes) {
            if (isPrecise(c.type)) {
                return true;
            }
        }
        return false;
    }
}
