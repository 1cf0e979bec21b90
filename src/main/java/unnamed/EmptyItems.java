/*
 * Holds the JDK's shared empty list under two names, INSTANCE and VALUE, which are the same
 * object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();
    public static final List VALUE = INSTANCE;

    private EmptyItems() {
    }
}
