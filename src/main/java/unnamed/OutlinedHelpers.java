package unnamed;

/** Outlined helpers: u the node key-hash update; a/b/d hash steps; m/o string building. */
public final class OutlinedHelpers {
    public static void u(int hash, ComposerBase composer, Object setKeyHash, ComposerBase sameComposer, Object block) {
        NodeKeys.updateKeyHash(hash, composer, setKeyHash, sameComposer, block);
    }

    /** One step of a data-class hash: (acc + hash(value)) * m. */
    public static int a(float value, int acc, int m) {
        return (acc + Float.hashCode(value)) * m;
    }

    public static int b(int value, int acc, int m) {
        return (acc + Integer.hashCode(value)) * m;
    }

    public static int d(int acc, int m, long value) {
        return (acc + Long.hashCode(value)) * m;
    }

    public static String m(String a, Object b, String c) {
        return a + b + c;
    }

    public static String o(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
