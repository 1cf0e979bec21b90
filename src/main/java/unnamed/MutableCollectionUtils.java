/*
 * x0 forwards to the addAll it inherits from CollectionOps and returns its result.
 */
package unnamed;

public class MutableCollectionUtils extends CollectionOps {
    public static final boolean x0(java.util.Collection<?> target, Iterable<?> elements) {
        return addAll(target, elements);
    }
}
