package unnamed;

import java.util.List;

/** The filtered context-menu entries ({@link FilterEntry}) gathered from a node's ancestors. */
public final class FilterChain {
    public final List entries;

    public FilterChain(List entries) {
        this.entries = entries;
    }
}
