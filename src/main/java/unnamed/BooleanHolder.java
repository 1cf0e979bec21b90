/*
 * An extendable subclass of BooleanRef that adds no members.
 */
package unnamed;

public class BooleanHolder extends BooleanRef {
}
