/*
 * Gives a coroutine DisposableHandle this runtime's disposal name; it adds no members.
 */
package unnamed;

public interface Disposable extends kotlinx.coroutines.DisposableHandle {
}
