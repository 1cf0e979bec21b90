package unnamed;

/** The log dialog's Start/Stop button: stops a running session, or starts one. */
public final class ToggleAction implements yd0 {
    public final LogConfig config;
    public final boolean running;

    public ToggleAction(LogConfig config, boolean running) {
        this.config = config;
        this.running = running;
    }

    @Override
    public Object a() {
        return running ? config.onStop.invoke() : config.onStart.invoke();
    }
}
