package unnamed;

/**
 * Radio access technologies of the band configuration. The Bands page pairs ordinals with the
 * device's band sets (0 GSM, 1 WCDMA, 2 LTE, 3 NR); the name goes out lower-cased in rat_set.
 */
public enum Rat {
    GSM("GSM"),
    WCDMA("WCDMA"),
    LTE("LTE"),
    NR("NR");

    public final String label;

    Rat(String label) {
        this.label = label;
    }
}
