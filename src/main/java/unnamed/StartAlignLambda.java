package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Small lambdas, told apart by kind. Kind 1 places a group of total size {@code size} at the start
 * of the line (invoke(size, layoutDirection) -> offset), the alignment of spacedBy(space).
 */
public final class StartAlignLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public StartAlignLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        int total = ((Number) size).intValue();
        return Integer.valueOf(WindowAlignments.START.align(0, total, (LayoutDirection) layoutDirection));
    }

    /** Thrown by first() on an empty sequence. */
    public static void s() {
        throw new java.util.NoSuchElementException("Sequence is empty.");
    }
}
