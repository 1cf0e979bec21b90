/*
 * Exposes some CollectionOps helpers under short method names, and each body forwards its
 * arguments unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collection functions under short names. */
@SuppressWarnings("rawtypes")
public class CollectionUtils extends CollectionOps {
    /** distinct */
    public static final List C0(Iterable iterable) {
        return distinct(iterable);
    }

    /** plus */
    public static final ArrayList R0(Iterable first, Iterable second) {
        return plus(first, second);
    }

    /** take(n) */
    public static final List W0(int n, Iterable iterable) {
        // Takes n before the iterable, the reverse of take's argument order.
        return take(iterable, n);
    }

    /** toList */
    public static final List Y0(Iterable iterable) {
        return toList(iterable);
    }

    /** asIterable */
    public static final Iterable b1(Iterable iterable) {
        // Returns the same object, with no copy.
        return iterable;
    }
}
