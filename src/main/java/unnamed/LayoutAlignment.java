/*
 * Holds one shared, empty alignment-line map; the class has no instances.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LayoutAlignment {
    /** No alignment lines. */
    public static final Map NONE = Collections.emptyMap();

    private LayoutAlignment() {
    }
}
