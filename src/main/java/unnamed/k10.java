package unnamed;

/** The shared instance ValueFactory kind 20 hands out. */
public final class k10 {
    public static final k10 INSTANCE = new k10();
}
