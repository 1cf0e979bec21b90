package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Composable lambdas, launched effects and remembered scopes (see Effects); listOf. */
public final class CommonUtil {
    public static ComposableBlock composableLambda(int key, Object block, ff composer) {
        return g5.d0(key, block, composer);
    }

    public static void launchedEffect(Object block, ff composer, Object key) {
        Effects.launched((Composer) composer, block, key);
    }

    public static CompositionCoroutineScope createScope(ff composer) {
        return Effects.scope((Composer) composer);
    }

    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static List listOf(int[] items) {
        ArrayList<Integer> list = new ArrayList<>(items.length);
        for (int v : items) list.add(v);
        return list;
    }
}
