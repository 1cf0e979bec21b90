/*
 * Exposes Kotlin's empty coroutine context, which has no elements, as a Java constant.
 */
package unnamed;

public final class EmptyTaskContext {
    public static final kotlin.coroutines.CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
