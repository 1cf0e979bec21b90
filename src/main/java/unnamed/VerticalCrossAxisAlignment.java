/*
 * Wraps one VerticalAlignment and gives value equality, a hash and a readable string based only on
 * it.
 */
package unnamed;

public final class VerticalCrossAxisAlignment {

    public final VerticalAlignment alignment;

    public VerticalCrossAxisAlignment(VerticalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        final VerticalCrossAxisAlignment other = (VerticalCrossAxisAlignment) obj;
        if (!CardShortcuts.o(this.alignment, other.alignment)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which goes through CardShortcuts.o, this calls hashCode on alignment
        // directly, so it needs a non-null alignment.
        return this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ")";
    }
}
