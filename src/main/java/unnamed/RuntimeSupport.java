/*
 * Holds one lock object shared by the state records and forwards collection-to-array conversion to
 * Kotlin's CollectionToArray, with or without a given target array.
 */
package unnamed;

import java.util.Collection;

public final class RuntimeSupport {
    /** The lock shared by the state records. */
    public static final Object lock = new Object();

    public static final Object[] toArray(Collection<?> collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static final Object[] toArrayTyped(Collection<?> collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }
}
