/*
 * Gives CollectionOps.sizeOrDefault a second static name, collectionSize.
 */
package unnamed;

public class IterableUtil extends CollectionOps {
    public static final int collectionSize(Iterable<?> iterable) {
        return sizeOrDefault(iterable);
    }
}
