package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.List;

/** Runtime helpers under short names: d0 rememberComposableLambda, e LaunchedEffect, x rememberCoroutineScope. */
public final class RuntimeHelpers {
    /** rememberComposableLambda: the lambda of this position, its block replaced by the new captures. */
    public static ComposableBlock d0(int key, Object block, ComposerBase composer) {
        Composer c = (Composer) composer;
        Object v = c.P();
        if (v instanceof ComposableBlock) {
            ((ComposableBlock) v).update(block);
            return (ComposableBlock) v;
        }
        ComposableBlock created = new ComposableBlock(key, block, true);
        c.j0(created);
        return created;
    }

    /** LaunchedEffect(key) { block }. */
    public static void e(Object block, ComposerBase composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static CompositionCoroutineScope x(ComposerBase composer) {
        return Effects.scope((Composer) composer);
    }

    public static <T> List<T> P(T[] items) {
        return Arrays.asList(items);
    }
    /**
     * Dialog(onDismissRequest, properties, content): composes the content in its own group in place
     * of the dialog; the dismiss request is left to the content.
     */
    public static void a(Function0<Object> onDismiss, SlotRef properties, ComposableBlock content, Composer composer, int flags) {
        composer.a0(-1390211021);
        content.invoke(composer, 0);
        composer.p(false);
    }
}
