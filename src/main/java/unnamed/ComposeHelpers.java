/*
 * Forwarders from ComposerBase-typed callers to RuntimeHelpers and Effects, plus conversion of
 * window insets into dp padding.
 */
package unnamed;

/** Composable lambdas, launched effects and remembered scopes (see Effects). */
public final class ComposeHelpers {
    public static ComposableBlock composableLambda(int key, Object block, ComposerBase composer) {
        return RuntimeHelpers.d0(key, block, composer);
    }

    public static void launchedEffect(Object block, ComposerBase composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, ComposerBase composer) {
        Effects.launched((Composer) composer, block, key1, key2);
    }

    public static CompositionCoroutineScope rememberScope(ComposerBase composer) {
        return Effects.scope((Composer) composer);
    }

    /** The insets as padding in dp. */
    public static FixedPadding asPadding(NamedInsets insets, ComposerBase composer) {
        // Density comes from the composition local, so this only works inside a composition that
        // provides one.
        ScreenDensity density = (ScreenDensity) ((Composer) composer).consume(CompositionLocals.density);
        IntInsets px = insets.currentInsets();
        // Each pixel edge is converted separately and passed to FixedPadding in left, top, right,
        // bottom order.
        return new FixedPadding(density.toDp((float) px.left), density.toDp((float) px.top), density.toDp((float) px.right), density.toDp((float) px.bottom));
    }
}
