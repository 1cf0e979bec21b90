package unnamed;

/** The composition of one subcompose slot, and whether it must be composed again. */
public final class NodeState {
    public CompositionHandle composition;
    public boolean forceRecompose;
    public Object content;
}
