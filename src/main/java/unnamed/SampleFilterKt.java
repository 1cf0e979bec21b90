package unnamed;

/** Snapshot.withoutReadObservation (currentSnapshot, makeCurrent, restoreCurrent); progressIndicator; c. */
public final class SampleFilterKt {
    /** The rect at offset (x high, y low float bits) with size (width high, height low). */
    public static FloatBounds c(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new FloatBounds(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }

    /** CircularProgressIndicator (see Texts.progressIndicator). */
    public static void progressIndicator(UiModifier modifier, Object color, float strokeWidth, float unused, ComposerBase composer, int changed) {
        Texts.progressIndicator(modifier, color, strokeWidth, unused, composer, changed);
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.GLOBAL;
    }

    /** Turns read recording off on this thread until restoreCurrent. */
    public static Snapshot makeCurrent(Snapshot previous) {
        StateObject.pushReader(null);
        return Snapshot.GLOBAL;
    }

    public static void restoreCurrent(Snapshot previous, Snapshot current, ActionFunction readObserver) {
        StateObject.popReader();
    }

    /**
     * The bounds of a measured node in its own coordinates (0, 0, width, height); a node without a
     * size (not a {@link Coordinates}) has empty bounds. clip is met: a node is not drawn past its size.
     */
    public static FloatBounds j(Measure measure, boolean clip) {
        long size = measure instanceof Coordinates ? ((Coordinates) measure).getSize() : 0L;
        return new FloatBounds(0f, 0f, Units.firstInt(size), Units.secondInt(size));
    }
}
