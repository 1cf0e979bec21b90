package unnamed;

public final class LogCallbacks extends oc {
    public LogCallbacks(SessionLogger logger) {
        super(logger);
    }
}
