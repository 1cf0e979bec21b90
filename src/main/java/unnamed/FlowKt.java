package unnamed;

/** currentValueOf(local) for modifier nodes: the local's value where the node's layout node sits. */
public final class FlowKt {
    private FlowKt() {
    }

    public static Object currentValueOf(ModifierNodeBase node, CompositionLocalKey local) {
        for (LayoutNode n = node.layoutNode; n != null; n = n.parent) {
            if (n.locals instanceof LocalMap) {
                return ((LocalMap) n.locals).get(local);
            }
        }
        return LocalMap.EMPTY.get(local);
    }
}
