/*
 * copyOf returns the toList result, inherited from CollectionOps, for any iterable.
 */
package unnamed;

public class ListsKt extends CollectionOps {
    public static final java.util.List<Object> copyOf(Iterable<?> iterable) {
        return toList(iterable);
    }
}
