package unnamed;

/**
 * Per-ancestor step of collecting menu entries: kind 5 adds the node's entries to the collector;
 * the two-step form runs the first step and then hands the node's filter to the second; both
 * continue the traversal.
 */
public final class ChainLambda implements Callback1 {
    private final int kind;
    private final FilterCollector collector;
    private final Callback1 first;
    private final kotlin.jvm.functions.Function1 second;

    public ChainLambda(int kind, FilterCollector collector) {
        this.kind = kind;
        this.collector = collector;
        this.first = null;
        this.second = null;
    }

    public ChainLambda(Callback1 first, kotlin.jvm.functions.Function1 second) {
        this.kind = 0;
        this.collector = null;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object node) {
        LayoutNodeRef ref = (LayoutNodeRef) node;
        if (collector != null) {
            ref.contributeEntries(collector);
            return UnitType.a;
        }
        first.invoke(ref);
        Callback1 filter = ref.entryFilter();
        if (filter != null) {
            second.invoke(filter);
        }
        return Boolean.TRUE;
    }
}
