package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** A node of the UI tree: a layout node, or a modifier node attached to one. */
public abstract class UiNode {
    /** The measure and layout delegate of a layout node (null on modifier nodes). */
    public LayoutDelegate delegate;
    /** Set while the node is part of an attached tree. */
    public boolean attached;
    private NodeScope scope;

    public abstract boolean isAttached();

    public List getChildren() {
        return Collections.emptyList();
    }

    public List getMeasurables() {
        return Collections.emptyList();
    }

    /** A scope on the main thread that lives while this node is attached. */
    public final NodeScope coroutineScope() {
        if (scope == null) {
            scope = new NodeScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));
        }
        return scope;
    }

    final void cancelScope() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }
}
