package unnamed;

/** What the log dialog's rows act on: the recorded files and the logger. */
public class LogCallbacks {
    public final LogSource logs;
    public final SessionLogger logger;

    public LogCallbacks(SessionLogger logger) {
        this.logger = logger;
        this.logs = logger.logs;
    }
}
