package unnamed;

/** The button defaults object (see wl). */
public final class pe1 {
    public static final pe1 INSTANCE = new pe1();

    private pe1() {
    }
}
