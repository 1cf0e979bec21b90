/*
 * Immutable value holder for three placement flags, with equality and hashing over all three.
 */
package unnamed;

/** Where a popup ended up against its anchor: below/above its centre, towards its end. */
public final class PopupSides {
    public final boolean pastCenter;
    public final boolean beforeCenter;
    public final boolean nearEnd;

    public PopupSides(boolean pastCenter, boolean beforeCenter, boolean nearEnd) {
        this.pastCenter = pastCenter;
        this.beforeCenter = beforeCenter;
        this.nearEnd = nearEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PopupSides)) return false;
        PopupSides s = (PopupSides) o;
        return s.pastCenter == pastCenter && s.beforeCenter == beforeCenter && s.nearEnd == nearEnd;
    }

    @Override
    public int hashCode() {
        // The flags are packed into bits of weight 4, 2 and 1, so the eight combinations get
        // distinct hashes 0 to 7. For example, pastCenter with nearEnd gives 4 | 1 = 5.
        return (pastCenter ? 4 : 0) | (beforeCenter ? 2 : 0) | (nearEnd ? 1 : 0);
    }
}
