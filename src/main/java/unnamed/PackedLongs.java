/*
 * Extends Checks without adding members, giving it another class name.
 */
package unnamed;

public class PackedLongs extends Checks {
}
