package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Small callbacks of the node layer, told apart by kind: 0 = run once on a newly inserted node;
 * 1 = a focus-search visitor that moves focus to the node it is given; 2 = the rulers block of
 * a layout (no rulers are provided by this layer).
 */
public final class NodeCallback implements Function1<Object, Object>, ActionFunction {
    public static final NodeCallback INSERTED = new NodeCallback(0, null);

    public final int kind;
    public final Object target;

    public NodeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                ((LayoutNode) arg).requestRemeasure();
                return UnitValue.INSTANCE;
            case 1:
                return arg instanceof FocusTargetNode ? Boolean.valueOf(((FocusTargetNode) arg).requestFocus()) : Boolean.FALSE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
