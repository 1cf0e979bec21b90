package unnamed;

public final class InsetsControllerHolder {
    /** The controller chosen for this device's API level (once per process). */
    public static InsetsController instance;

    private InsetsControllerHolder() {
    }
}
