package unnamed;

import java.util.List;

/** The class of every {@link DaemonError}. */
public final class hy extends DaemonError {
    public hy(String message, List<Object> rejected) {
        super(message, rejected);
    }
}
