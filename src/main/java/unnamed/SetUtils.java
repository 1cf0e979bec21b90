/*
 * Exposes SetOps's static plus and setOf under this name, adding nothing.
 */
package unnamed;

public class SetUtils extends SetOps {
}
