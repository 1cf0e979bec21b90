package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThemeKeys {
    /** Where blocking startup reads run while the main thread waits (never the main dispatcher). */
    public static final CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getIO();
}
