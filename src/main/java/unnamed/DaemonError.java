package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The error of a daemon reply: its message (also b and text) and the values the modem rejected,
 * empty when it named none.
 */
public final class DaemonError extends DataRecord {
    public final String message;
    public final List<Object> rejected;

    public DaemonError(String message, List<Object> rejected) {
        this.message = message;
        this.rejected = rejected != null ? rejected : Collections.emptyList();
    }

    @Override
    protected Object[] values() {
        return new Object[]{message, rejected};
    }
}
