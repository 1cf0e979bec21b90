package unnamed;

/**
 * A scope at an anchor with two suspend blocks (scope, continuation): onEnter runs when the anchor
 * is first composed or changes, onSettle right after it in its own effect.
 */
public final class ScopeHolder {
    public final SourceParams anchor;
    public final ne0 onEnter;
    public final ne0 onSettle;

    public ScopeHolder(SourceParams anchor, ne0 onEnter, ne0 onSettle) {
        this.anchor = anchor;
        this.onEnter = onEnter;
        this.onSettle = onSettle;
    }
}
