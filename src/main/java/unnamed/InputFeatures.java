package unnamed;

public final class InputFeatures {
    /** Stylus handwriting input (off: no handwriting channel). */
    public static boolean handwritingEnabled = false;

    private InputFeatures() {
    }
}
