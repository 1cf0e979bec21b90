package unnamed;

/** The layout node constructor under all its names. */
public final class NodeFactoryImpl implements cv, NodeFactory, NodeConstructor {
    public static final NodeFactoryImpl INSTANCE = new NodeFactoryImpl();

    private NodeFactoryImpl() {
    }

    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
