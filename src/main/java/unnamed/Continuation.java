/*
 * A continuation type that adds no members to ContinuationHandle.
 */
package unnamed;

public interface Continuation extends ContinuationHandle {
}
