package unnamed;

/** The layout node constructor and setters under the names one group of callers uses. */
public final class NodeUpdaters {
    public static final NodeFactoryImpl constructor = NodeFactoryImpl.INSTANCE;
    public static final NodeProperty setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final NodeProperty setLocals = NodeProperty.LOCALS;
    public static final NodeProperty setKeyHash = NodeProperty.KEY_HASH;
    public static final NodeCallback onAttach = NodeCallback.INSERTED;
    public static final NodeProperty setModifier = NodeProperty.MODIFIER;

    private NodeUpdaters() {
    }
}
