package unnamed;

import java.util.UUID;

/** The line the shell echoes after each job's output: a random 36-character UUID. */
public final class OutputMarkers {
    public static final String END_MARKER = UUID.randomUUID().toString();

    private OutputMarkers() {
    }
}
