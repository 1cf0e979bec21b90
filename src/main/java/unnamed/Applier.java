package unnamed;

import java.util.List;

/** How a composition hands its node tree to the UI: the ordered children of a node, when they change. */
public interface Applier {
    void setChildren(Object node, List<Object> children);

    /** Called after each pass that may have changed nodes. */
    void onEndChanges();
}
