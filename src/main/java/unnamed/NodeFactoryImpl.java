package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout node constructor under all its names. */
public final class NodeFactoryImpl implements Function0<Object>, NodeFactory, NodeConstructor {
    public static final NodeFactoryImpl INSTANCE = new NodeFactoryImpl();

    private NodeFactoryImpl() {
    }

    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
