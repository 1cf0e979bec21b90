/*
 * Adds no members; CollectionOps statics become reachable under this name.
 */
package unnamed;

public class IterableUtils extends CollectionOps {
}
