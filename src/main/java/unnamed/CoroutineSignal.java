/*
 * A subtype of SuspendMarker that adds no members.
 */
package unnamed;

public interface CoroutineSignal extends SuspendMarker {
}
