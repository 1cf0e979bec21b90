package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Starts coroutines whose blocks take the project's scope and continuation types. */
public class TaskLauncher {
    /** Launches {@code block} in {@code scope}; a null context or start means the default ({@code mask} marks them). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final JobHandle launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return JobSupportImpl.of(BuildersKt.launch(scope,
                context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT,
                wrap(block)));
    }

    /** The block as kotlinx runs it: receiver and completion are handed over under the project's types. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final kotlin.jvm.functions.Function2 wrap(kotlin.jvm.functions.Function2 block) {
        return (kotlin.jvm.functions.Function2<Object, Object, Object>) (receiver, completion) ->
                block.invoke(ScopeAdapter.wrap(receiver), ContinuationAdapter.of(completion));
    }
}
