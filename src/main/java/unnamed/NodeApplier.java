package unnamed;

import java.util.List;

/** Hands a composition's node changes to the layout nodes of a host view. */
public final class NodeApplier implements Applier {
    final HostView host;

    private NodeApplier(HostView host) {
        this.host = host;
    }

    public static NodeApplier forHost(HostView host) {
        return new NodeApplier(host);
    }

    @Override
    public void setChildren(Object node, List<Object> children) {
        ((LayoutNode) node).setChildren(children);
    }

    @Override
    public void onEndChanges() {
        if (host.root.dirty) {
            host.onRequestLayout();
        } else {
            host.invalidate();
        }
    }
}
