package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout modifier node of {@code LayoutNodeElement}: measures with block s and the parameters t supplies. */
public final class LayoutElementNode extends ModifierNodeBase implements LayoutNodeModifier {
    public LayoutMeasureBlock s;
    public Function0<Object> t;

    public LayoutElementNode(LayoutMeasureBlock s, Function0<Object> t) {
        this.s = s;
        this.t = t;
    }

    @Override
    public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
        return s.measure(scope, measurable, constraints, t.invoke());
    }
}
