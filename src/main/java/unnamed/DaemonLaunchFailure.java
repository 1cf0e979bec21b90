package unnamed;

/**
 * A failed daemon launch, run on the main thread (kind 2): unless a newer launch replaced it, the
 * message goes to the client's status callback as a finished step.
 */
public final class DaemonLaunchFailure implements Runnable {
    public final DaemonClient daemon;
    public final int token;
    public final String message;
    public final int kind;

    public DaemonLaunchFailure(DaemonClient daemon, int token, String message, int kind) {
        this.daemon = daemon;
        this.token = token;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        StatusCallback callback = daemon.statusCallback;
        if (!daemon.isStale(token) && callback != null) {
            callback.onStatus(message, false);
        }
    }
}
