/*
 * Holds the kotlinx coroutines IO dispatcher as a constant, for work that blocks.
 */
package unnamed;

public final class BackgroundDispatcher {
    public static final kotlinx.coroutines.CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();
}
