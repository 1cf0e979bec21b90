package unnamed;

import kotlin.jvm.functions.Function0;

/** The log dialog's Start/Stop button: stops a running session, or starts one. */
public final class ToggleAction implements Function0<Object> {
    public final LogConfig config;
    public final boolean running;

    public ToggleAction(LogConfig config, boolean running) {
        this.config = config;
        this.running = running;
    }

    @Override
    public Object invoke() {
        return running ? config.onStop.invoke() : config.onStart.invoke();
    }
}
