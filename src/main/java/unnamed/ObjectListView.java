package unnamed;

import java.util.AbstractList;

/** A read-only List over an {@link ObjectList}, reflecting its changes. */
public final class ObjectListView extends AbstractList {
    public final int kind;
    private final ObjectList list;

    public ObjectListView(int kind, ObjectList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size;
    }
}
