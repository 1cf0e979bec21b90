package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker pool of the root shell: it reads job output and obtains shells. */
public final class ShellExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "shell-worker");
        thread.setDaemon(true);
        return thread;
    });

    private ShellExecutors() {
    }
}
