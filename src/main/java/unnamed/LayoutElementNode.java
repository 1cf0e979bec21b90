package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout modifier node of {@code LayoutNodeElement}: measures with block s and the parameters t supplies. */
public final class LayoutElementNode extends f31 implements LayoutNodeModifier {
    public iy1 s;
    public Function0<Object> t;

    public LayoutElementNode(iy1 s, Function0<Object> t) {
        this.s = s;
        this.t = t;
    }

    @Override
    public MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
        return s.measure(scope, measurable, constraints, t.invoke());
    }
}
