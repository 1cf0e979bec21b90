/*
 * Adds listOfNonNull, which forwards to the inherited listOfNotNull, beside the other
 * CollectionOps helpers.
 */
package unnamed;

public class ArrayExt extends CollectionOps {
    public static final java.util.ArrayList<Object> listOfNonNull(Object[] elements) {
        return listOfNotNull(elements);
    }
}
