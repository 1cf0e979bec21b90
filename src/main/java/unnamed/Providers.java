package unnamed;

import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider: content (composer, flags) runs in a group that binds the values. */
public final class Providers {
    private Providers() {
    }

    public static void provide(Composer composer, LocalBinding[] values, Object content, int changed) {
        composer.startProviders(values);
        ((Function2) content).invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }
}
