package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsIds {
    /** Source of semantics node ids. */
    public static final AtomicInteger COUNTER = new AtomicInteger(0);

    private SemanticsIds() {
    }
}
