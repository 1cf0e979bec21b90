package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A scope at an anchor with two suspend blocks (scope, continuation): onEnter runs when the anchor
 * is first composed or changes, onSettle right after it in its own effect.
 */
public final class ScopeHolder {
    public final SourceParams anchor;
    public final Function2<Object, Object, Object> onEnter;
    public final Function2<Object, Object, Object> onSettle;

    public ScopeHolder(SourceParams anchor, Function2<Object, Object, Object> onEnter, Function2<Object, Object, Object> onSettle) {
        this.anchor = anchor;
        this.onEnter = onEnter;
        this.onSettle = onSettle;
    }
}
