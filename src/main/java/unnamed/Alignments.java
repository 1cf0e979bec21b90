package unnamed;

import java.util.Objects;

/**
 * Named alignments the readable screens use, and two unrelated shared constants: the coroutine
 * context key of the Job, and the structural-equality policy of remembered states (an instance
 * of this class whose {@link #equivalent} compares with equals).
 */
public final class Alignments {
    public static final BiasPoint boxAlignment = WindowAlignments.TOP_START;
    public static final BiasPoint contentBoxAlignment = WindowAlignments.CENTER;
    public static final BiasPoint labelBoxAlignment = WindowAlignments.CENTER_START;
    public static final BiasPoint rowAlignment = WindowAlignments.CENTER_START;
    public static final BiasPoint defaultAlignment = WindowAlignments.TOP_START;
    public static final VerticalBias wrapAlignment = WindowAlignments.BOTTOM;
    public static final HorizontalBias start = WindowAlignments.START;
    public static final HorizontalBias columnAlignment = WindowAlignments.START;
    public static final HorizontalBias defaultHorizontal = WindowAlignments.START;
    public static final kotlinx.coroutines.Job.Key jobKey = kotlinx.coroutines.Job.Key;
    public static final Alignments stateEquality = new Alignments();

    private Alignments() {
    }

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
