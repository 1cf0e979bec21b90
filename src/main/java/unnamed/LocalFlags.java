package unnamed;

/** Whether content belongs to the active SIM slot page; false where none is provided. */
public final class LocalFlags {
    public static final ColorToken activeSlotLocal = new ColorToken(LocalDefault.of(Boolean.FALSE), 0);
}
