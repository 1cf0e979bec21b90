package unnamed;

/** The layout node constructor and setters under the names one group of callers uses. */
public final class UiNodeSetters {
    public static final NodeFactoryImpl factory = NodeFactoryImpl.INSTANCE;
    public static final NodeProperty setMeasurePolicy = NodeProperty.MEASURE_POLICY;
    public static final NodeProperty setLocals = NodeProperty.LOCALS;
    public static final NodeProperty setKeyHash = NodeProperty.KEY_HASH;
    public static final NodeCallback applyKeyHash = NodeCallback.INSERTED;
    public static final NodeProperty setModifier = NodeProperty.MODIFIER;

    private UiNodeSetters() {
    }
}
