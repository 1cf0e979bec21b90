/*
 * Gives the layout node factory, four node properties and the insert callback two names each, one
 * lowercase and one constant-style. Both names of a pair hold the same object, so either one can
 * be used.
 */
package unnamed;

/** The layout node constructor and setters under the names one group of callers uses. */
public final class UiNodeOps {
    public static final NodeFactoryImpl nodeFactory = NodeFactoryImpl.INSTANCE;
    public static final NodeProperty setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final NodeProperty setLocals = NodeProperty.LOCALS;
    public static final NodeProperty setKeyHash = NodeProperty.KEY_HASH;
    public static final NodeCallback nodeCheck = NodeCallback.INSERTED;
    public static final NodeProperty setModifier = NodeProperty.MODIFIER;
    /**
     * CONSTRUCTOR is the same NodeFactoryImpl.INSTANCE as nodeFactory.
     */
    public static final NodeFactoryImpl CONSTRUCTOR = NodeFactoryImpl.INSTANCE;
    public static final NodeProperty SET_MEASURE_POLICY = NodeProperty.MEASURE_POLICY;
    public static final NodeProperty SET_LOCALS = NodeProperty.LOCALS;
    public static final NodeProperty SET_KEY_HASH = NodeProperty.KEY_HASH;
    /**
     * AFTER_KEY_HASH and nodeCheck both hold NodeCallback.INSERTED.
     */
    public static final NodeCallback AFTER_KEY_HASH = NodeCallback.INSERTED;
    public static final NodeProperty SET_MODIFIER = NodeProperty.MODIFIER;

    private UiNodeOps() {
    }
}
