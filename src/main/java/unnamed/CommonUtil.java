/*
 * Static shortcuts that cast the composer to Composer and forward to RuntimeHelpers and Effects,
 * plus two list builders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Composable lambdas, launched effects and remembered scopes (see Effects); listOf. */
public final class CommonUtil {
    public static ComposableBlock composableLambda(int key, Object block, ComposerBase composer) {
        return RuntimeHelpers.d0(key, block, composer);
    }

    public static void launchedEffect(Object block, ComposerBase composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static CompositionCoroutineScope createScope(ComposerBase composer) {
        return Effects.scope((Composer) composer);
    }

    public static <T> List<T> listOf(T[] items) {
        // The returned list is backed by items: writes reach the array, and its size is fixed.
        return Arrays.asList(items);
    }

    public static List listOf(int[] items) {
        // Boxes each int in order; an empty array gives an empty mutable list.
        ArrayList<Integer> list = new ArrayList<>(items.length);
        for (int v : items) list.add(v);
        return list;
    }
}
