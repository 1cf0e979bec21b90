package unnamed;

/** Log tag of the window bounds calculators. */
public final class BoundsCalculatorCompanion {
    public static final String TAG = "WindowBoundsCalculator";

    private BoundsCalculatorCompanion() {
    }
}
