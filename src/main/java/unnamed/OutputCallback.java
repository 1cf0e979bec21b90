package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the daemon's output lines on the main thread (kind 1, the only kind): lines holds the
 * last MAX_LINES of them as a list, last the newest one.
 */
public final class OutputCallback {
    public static final int MAX_LINES = 200;

    public final int kind;
    public final MutableState lines;
    public final MutableState last;

    public OutputCallback(int kind, MutableState lines, MutableState last) {
        this.kind = kind;
        this.lines = lines;
        this.last = last;
    }

    public void onOutput(String line) {
        Object current = lines.getValue();
        List<Object> updated = new ArrayList<>();
        if (current instanceof List) {
            updated.addAll((List<?>) current);
        }
        updated.add(line);
        if (updated.size() > MAX_LINES) {
            updated.subList(0, updated.size() - MAX_LINES).clear();
        }
        lines.setValue(updated);
        last.setValue(line);
    }
}
