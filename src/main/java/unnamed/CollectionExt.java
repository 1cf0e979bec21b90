/*
 * Gives the CollectionOps static helpers another class name to be called through, and adds
 * nothing.
 */
package unnamed;

public class CollectionExt extends CollectionOps {
}
