package unnamed;

public final class dw1 {
    private dw1() {
    }

    /** semantics(block). */
    public static g31 a(UiModifier m, Object block) {
        return Modifiers.semantics(m, block);
    }
}
