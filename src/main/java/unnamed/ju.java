package unnamed;

/** The layout node's companion (callers only touch it to force its class initialisation). */
public final class ju {
    public static final ju c = new ju();

    private ju() {
    }
}
