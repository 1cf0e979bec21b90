/*
 * An empty subclass of CollectionOps, declaring no members of its own.
 */
package unnamed;

public class ListUtils extends CollectionOps {
}
