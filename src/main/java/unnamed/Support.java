package unnamed;

import android.graphics.Rect;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

/** Daemon reply parsing, and the timeout and rectangle helpers CellLockCoroutine reaches here. */
public final class Support {
    private Support() {
    }

    public static DaemonResponse resolve(JSONObject reply) {
        return DaemonResponse.parse(reply);
    }

    /** Runs the suspend block, giving null when it takes longer than millis. */
    @SuppressWarnings("unchecked")
    public static Object withTimeoutOrNull(long millis, Object block, Object continuation) {
        return TimeoutKt.withTimeoutOrNull(millis, (Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?>) block,
                (Continuation<? super Object>) continuation);
    }

    public static Rect toAndroidRect(PixelRect bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
