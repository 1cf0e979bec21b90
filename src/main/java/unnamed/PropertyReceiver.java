/*
 * A SemanticsReceiver that adds no members of its own.
 */
package unnamed;

public interface PropertyReceiver extends SemanticsReceiver {
}
