package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The frame clock of a coroutine context; one clock drives every frame here. */
public final class FrameClocks {
    public static FrameClock clockOf(CoroutineContext context) {
        return FrameClock.INSTANCE;
    }
}
