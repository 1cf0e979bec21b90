package unnamed;

import kotlin.jvm.functions.Function0;

/** Reads a scroll node's value (kind 0) or maximum (kind 1) as a Float. */
public final class ScrollValueGetter implements Function0<Object> {
    public final ScrollableLayoutNode node;
    public final int kind;

    public ScrollValueGetter(ScrollableLayoutNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Float.valueOf(kind == 0 ? node.state.a.getIntValue() : node.state.e.getIntValue());
    }
}
