/*
 * Compares two objects in one of two ways chosen by mode. Mode 0 treats comparators as an array of
 * key extractors and compares the extracted keys in array order. Any other mode casts comparators
 * to a two-argument function and uses its numeric result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {

    public final int mode;
    public final Object comparators;

    public ChainedComparator(int mode, Object comparators) {
        this.mode = mode;
        this.comparators = comparators;
    }

    @Override
    public final int compare(Object a, Object b) {
        int mode = this.mode;
        Object comparators = this.comparators;
        switch (mode) {
            case 0:
                int result = 0;
                // The first extractor whose keys differ decides the order. An empty array leaves
                // result at 0, so every pair compares equal.
                ActionFunction[] comparatorArray = (ActionFunction[]) comparators;
                for (ActionFunction comparator : comparatorArray) {
                    Comparable v1 = (Comparable) comparator.invoke(a);
                    Comparable v2 = (Comparable) comparator.invoke(b);
                    result = CoroutineBuilderKt.compareNullable(v1, v2);
                    if (result != 0) {
                        return result;
                    }
                }
                return result;
            default:
                Function2<Object, Object, Object> call = (Function2<Object, Object, Object>) comparators;
                // The function must return a Number, and its int value becomes the comparison
                // result.
                return ((Number) call.invoke(a, b)).intValue();
        }
    }
}
