package unnamed;

/**
 * The layers a layer draws during one recording: a tracking on; b a single dependency or d a set
 * of them; c and e the previous recording's single dependency or set.
 */
public final class LayerDependencyTracker {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
