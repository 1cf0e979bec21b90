package unnamed;

/** The layout node constructor and setters under the names one group of callers uses. */
public final class iu {
    public static final cv b = NodeFactoryImpl.INSTANCE;
    public static final z9 e = NodeProperty.MEASURE_POLICY;
    public static final z9 d = NodeProperty.LOCALS;
    public static final z9 f = NodeProperty.KEY_HASH;
    public static final n4 g = NodeCallback.INSERTED;
    public static final z9 c = NodeProperty.MODIFIER;

    private iu() {
    }
}
