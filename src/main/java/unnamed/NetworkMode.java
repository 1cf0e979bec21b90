package unnamed;

/**
 * The serving network mode decided from the decoded reports. Ordinals 3 to 7 are the radios and
 * are switched on by the cell details; keep the order.
 */
public enum NetworkMode {
    UNKNOWN("Unknown"),
    NO_SERVICE("No service"),
    LIMITED("Limited service"),
    GSM("GSM"),
    WCDMA("WCDMA"),
    LTE("LTE"),
    NR_NSA("NR NSA"),
    NR_SA("NR SA");

    public final String label;

    NetworkMode(String label) {
        this.label = label;
    }
}
