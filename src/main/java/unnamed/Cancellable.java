/*
 * Cancels an operation; by default the overload taking a cause ignores it and calls cancel().
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Cancellable {
    void cancel();

    default void cancel(CancellationException cause) {
        cancel();
    }
}
