package unnamed;

/**
 * Abstract, so it can't be instantiated. It only carries defaultSpec.
 */
public abstract class Constants {
    public static final SpecValue defaultSpec = SpecValue.INSTANCE;

    static {
        // Reading the field makes sure SharedConstants is initialized.
        int value = SharedConstants.VALUE;
    }
}
