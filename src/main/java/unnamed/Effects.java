package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The effects of a composition: LaunchedEffect, DisposableEffect, SideEffect and
 * rememberCoroutineScope. The holders RuntimeHelpers, EffectsKt, EffectHelpers, ComposeHelpers, CommonUtil
 * and ComposeUtils call these in the argument order of their callers.
 */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(keys) { block }: launched after the pass, cancelled and relaunched on a key change. */
    public static void launched(Composer composer, Object block, Object... keys) {
        boolean invalid = false;
        for (Object key : keys) invalid |= composer.changed(key);
        Object v = composer.P();
        if (invalid || v == EmptySlotValue.EMPTY) composer.j0(new Launched(block));
    }

    /** DisposableEffect(key) { effect }: effect(EffectScope) after the pass; its result disposes. */
    public static void disposable(Composer composer, Object effect, Object... keys) {
        boolean invalid = false;
        for (Object key : keys) invalid |= composer.changed(key);
        Object v = composer.P();
        if (invalid || v == EmptySlotValue.EMPTY) composer.j0(new DisposableEffect(effect));
    }

    /** SideEffect: effect (a Function0) runs after every pass that reaches it. */
    public static void side(Composer composer, Object effect) {
        composer.sideEffect(effect);
    }

    /** The scope a caller remembers (rememberCoroutineScope). */
    public static CompositionCoroutineScope scope(Composer composer) {
        return new CompositionCoroutineScope();
    }

    static final class Launched implements RememberObserver {
        final Object block;
        JobHandle job;

        Launched(Object block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = TaskLauncher.launch(new CompositionCoroutineScope(), null, null, (Function2) block, 0);
        }

        @Override
        public void onForgotten() {
            if (job != null) job.cancel(null);
            job = null;
        }
    }

    static final class DisposableEffect implements RememberObserver {
        final Object effect;
        Object result;

        DisposableEffect(Object effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = ((Function1) effect).invoke(EffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            Object r = result;
            result = null;
            if (r instanceof kotlinx.coroutines.DisposableHandle) ((kotlinx.coroutines.DisposableHandle) r).dispose();
            else if (r instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0) r).invoke();
        }
    }
}
