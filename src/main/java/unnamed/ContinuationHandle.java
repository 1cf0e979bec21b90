/*
 * Kotlin's Continuation<Object> under a project name, with no added members.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle extends Continuation<Object> {
}
