package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/** Launch and channel helpers under short names. */
public class LaunchShortcuts {
    /** Whether debug logging is on. */
    public static final boolean A = android.util.Log.isLoggable("QcomBand", android.util.Log.DEBUG);

    /** launch: see TaskLauncher.launch. */
    @SuppressWarnings("rawtypes")
    public static final JobHandle B(CoroutineScope scope, CoroutineContext context, CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return TaskLauncher.launch(scope, context, start, block, mask);
    }

    /** Channel(capacity, SUSPEND, onUndeliveredElement); bit 4 of {@code mask} drops the callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final kotlinx.coroutines.channels.Channel e(int capacity, int mask, kotlin.jvm.functions.Function1 onUndeliveredElement) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (mask & 4) != 0 ? null : onUndeliveredElement);
    }

    /** The modifier as set on a node (materialize). */
    public static UiModifier E(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /** modifier.then(other). */
    public static UiModifier p(UiModifier modifier, UiModifier other) {
        return modifier.then(other);
    }
}
