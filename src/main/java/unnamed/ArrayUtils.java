/*
 * A subclass of CollectionOps that declares no members of its own.
 */
package unnamed;

public class ArrayUtils extends CollectionOps {
}
