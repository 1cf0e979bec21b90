package unnamed;

/** Pointer change helpers. */
public final class tf0 {
    private tf0() {
    }

    /** The change's movement; zero once consumed unless ignoreConsumed. */
    public static long H(hj1 change, boolean ignoreConsumed) {
        return !ignoreConsumed && change.isConsumed() ? 0L : change.positionChange();
    }
}
