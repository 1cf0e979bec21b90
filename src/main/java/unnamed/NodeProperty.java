/*
 * Defines four singleton setters, told apart by their kind number. Each one writes a single
 * property of a LayoutNode and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The four node setters: measure policy, composition locals, compound key hash, modifier. */
public final class NodeProperty implements Function2<Object, Object, Object>, NodeSetter {
    public static final NodeProperty MEASURE_POLICY = new NodeProperty(0);
    public static final NodeProperty LOCALS = new NodeProperty(1);
    public static final NodeProperty KEY_HASH = new NodeProperty(2);
    public static final NodeProperty MODIFIER = new NodeProperty(3);

    public final int kind;

    private NodeProperty(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode n = (LayoutNode) node;
        // Kind 0 sets the measure policy, kind 1 sets the locals, and kind 2 sets the key hash.
        // Kind 3, and any other kind, sets the modifier.
        switch (kind) {
            case 0:
                n.setMeasurePolicy(value);
                break;
            case 1:
                n.setLocals(value);
                break;
            case 2:
                // A value that is not a Number is stored as 0. A Long is truncated by intValue, so
                // 2^32 + 5 becomes 5.
                n.setKeyHash(value instanceof Number ? ((Number) value).intValue() : 0);
                break;
            default:
                // A value that is not a UiModifier throws ClassCastException.
                n.setModifier((UiModifier) value);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
