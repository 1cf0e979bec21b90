package unnamed;

/** The window-metrics calculator for API 30 to 33 (the same computation as {@link x10}). */
public final class hk {
    public static final WindowMetricsCalculator f = WindowMetricsCalculator.f;

    private hk() {
    }
}
