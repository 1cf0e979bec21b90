package unnamed;

/** A shared constant of the app's defaults; Constants reads it in its class initialiser. */
public final class SharedConstants {
    public static final int VALUE = 0;

    private SharedConstants() {
    }
}
