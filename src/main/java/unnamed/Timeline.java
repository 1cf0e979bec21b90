package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A SIM's throughput history, oldest first, kept for the last keepMillis. Readers get copies;
 * lock on it to read entries directly.
 */
public class Timeline {
    public final ArrayList entries = new ArrayList();
    public final long keepMillis;

    public Timeline(long keepMillis) {
        this.keepMillis = keepMillis;
    }

    /** Appends a sample and drops those older than keepMillis before it. */
    public synchronized void add(ThroughputSample sample) {
        entries.add(sample);
        int drop = 0;
        while (drop < entries.size() && ((ThroughputSample) entries.get(drop)).timestamp < sample.timestamp - keepMillis) {
            drop++;
        }
        entries.subList(0, drop).clear();
    }

    public synchronized long timeAt(int index) {
        return ((ThroughputSample) entries.get(index)).timestamp;
    }

    /** The samples from from to to (ms, inclusive). */
    public synchronized List slice(long from, long to) {
        ArrayList result = new ArrayList();
        for (Object item : entries) {
            long time = ((ThroughputSample) item).timestamp;
            if (time >= from && time <= to) {
                result.add(item);
            }
        }
        return result;
    }

    public synchronized List snapshot() {
        return new ArrayList(entries);
    }
}
