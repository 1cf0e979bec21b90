package unnamed;

/** A boxed text range (start << 32 | end in a). */
public final class ha2 {
    public final long a;

    public ha2(long a) {
        this.a = a;
    }

    public static boolean b(long x, long y) {
        return x == y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ha2 && ((ha2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
