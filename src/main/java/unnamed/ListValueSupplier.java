package unnamed;

import java.util.List;

public final class ListValueSupplier implements Supplier {
    public final int n;
    public final List list;

    public ListValueSupplier(int n, List list) {
        this.n = n;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.n) {
            case 0:
                // Mode 0 returns the element at position 2, so the list needs at least three
                // elements.
                return (Integer) list.get(2);
            default:
                // Every other n returns the list size.
                return Integer.valueOf(list.size());
        }
    }
}
