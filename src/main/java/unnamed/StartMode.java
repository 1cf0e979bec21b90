/*
 * Re-exposes the four kotlinx.coroutines CoroutineStart modes as constants.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public interface StartMode {
    CoroutineStart DEFAULT = CoroutineStart.DEFAULT;
    CoroutineStart LAZY = CoroutineStart.LAZY;
    CoroutineStart ATOMIC = CoroutineStart.ATOMIC;
    CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;
}
