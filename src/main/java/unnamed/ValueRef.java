/*
 * A subclass of ObjectRef that adds no members, so it behaves as ObjectRef.
 */
package unnamed;

public class ValueRef extends ObjectRef {
}
