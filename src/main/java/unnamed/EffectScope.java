package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The receiver of a DisposableEffect. The effect returns its disposal: a Disposable (or a
 * Function0), run when the effect leaves the composition or its keys change.
 */
public final class EffectScope {
    public static final EffectScope INSTANCE = new EffectScope();

    private EffectScope() {
    }

    public Disposable onDispose(Object onDispose) {
        return () -> ((Function0) onDispose).invoke();
    }
}
