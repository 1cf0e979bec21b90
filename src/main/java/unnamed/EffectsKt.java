/*
 * A thin forwarding layer. Composable-lambda creation goes to RuntimeHelpers.d0, and launched and
 * disposable effects go to Effects with the ComposerBase cast to Composer. M builds a
 * graphics-layer modifier, and the list helpers wrap arrays. Several methods are duplicates under
 * different names.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Effects and composable lambdas (see Effects); listOf. */
public final class EffectsKt {
    public static ComposableBlock d0(int key, Object block, ComposerBase composer) {
        // Same as composableLambda; both delegate to RuntimeHelpers.d0.
        return RuntimeHelpers.d0(key, block, composer);
    }

    public static ComposableBlock composableLambda(int key, Object block, ComposerBase composer) {
        return RuntimeHelpers.d0(key, block, composer);
    }

    /** LaunchedEffect(key) { block }. */
    public static void launch(Object block, ComposerBase composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchWith(Object key1, Object key2, Object block, ComposerBase composer) {
        // Both keys are checked, and a change in either one relaunches the block.
        Effects.launched((Composer) composer, block, key1, key2);
    }

    /** DisposableEffect(key) { effect }. */
    public static void launchOne(Object key, Object effect, ComposerBase composer) {
        Effects.disposable((Composer) composer, effect, key);
    }

    /** DisposableEffect(key) { effect }. */
    public static void c(Object key, Object effect, ComposerBase composer) {
        // Identical to launchOne.
        Effects.disposable((Composer) composer, effect, key);
    }

    /** graphicsLayer with these values (turned by rotationZ degrees about the centre); mask marks arguments left at default. */
    public static UiModifier M(UiModifier m, float translationX, float translationY, float rotationZ, Object shape, boolean clip, Object effect, int mask) {
        return Modifiers.graphicsLayer(m, (kotlin.jvm.functions.Function1<Object, Object>) l -> {
            GraphicsLayerScope layer = (GraphicsLayerScope) l;
            layer.setTranslationX(translationX);
            layer.setTranslationY(translationY);
            layer.setRotationZ(rotationZ);
            layer.setClip(clip);
            return UnitValue.INSTANCE;
        });
    }

    public static <T> List<T> listOf(T[] items) {
        // Arrays.asList returns a fixed-size list backed by the array, so writes to the array show
        // in the list, and add or remove throws.
        return Arrays.asList(items);
    }

    /**
     * Same as listOf.
     */
    public static <T> List<T> P(T[] items) {
        return Arrays.asList(items);
    }
}
