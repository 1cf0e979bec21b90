package unnamed;

/** The state of the card in one SIM slot. */
public enum SimCardStatus {
    ACTIVE,
    DISABLED,
    NO_SIM,
    UNKNOWN
}
