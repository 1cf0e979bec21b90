package unnamed;

import java.util.AbstractSet;

/** A mutable set whose size comes from {@link #getSize()}. */
public abstract class MutableSetBase extends AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
