package unnamed;

import java.util.Iterator;

/** The node ranges below one node of a NodeTree tree. */
public final class NodeIterator implements Iterator {
    private final Iterator children;

    public NodeIterator(NodeTree tree, int index, Object parent, NodeSelection selection) {
        this.children = tree.children(index, selection);
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public Object next() {
        return children.next();
    }
}
