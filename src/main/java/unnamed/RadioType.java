package unnamed;

/** Radio access technologies. The name is written to the log records. */
public enum RadioType implements RadioTech {
    GSM("GSM"),
    WCDMA("WCDMA"),
    LTE("LTE"),
    NR("NR");

    public final String label;

    RadioType(String label) {
        this.label = label;
    }
}
