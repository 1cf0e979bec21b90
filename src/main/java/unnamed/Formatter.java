/*
 * Static helpers that join strings, fold values into a running hash, forward key-hash updates to
 * NodeKeys and read a string resource inside a composer group.
 */
package unnamed;

import java.util.Objects;

/** Outlined helpers: string building, hash steps, the node key-hash update, stringResource in a group. */
public final class Formatter {
    public static String k(String a, int b, String c) {
        return a + b + c;
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concatAll(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /**
     * Adds the value's hash to acc, then multiplies by m; for example, acc 1, m 31 and 0f, which
     * hashes to 0, give 31.
     */
    public static int hashFloat(float value, int acc, int m) {
        return (acc + Float.hashCode(value)) * m;
    }

    public static int hashString(int acc, int m, String value) {
        // A null value adds 0 through Objects.hashCode.
        return (acc + Objects.hashCode(value)) * m;
    }

    public static void updateKeyHash(int hash, ComposerBase composer, Object setKeyHash, ComposerBase sameComposer, Object block) {
        NodeKeys.updateKeyHash(hash, composer, setKeyHash, sameComposer, block);
    }

    /** stringResource(resId) inside a replace group with the given key. */
    public static String i(ComposerBase composer, int key, int resId, ComposerBase sameComposer, boolean unused) {
        composer.a0(key);
        String text = AppStrings.stringResource(resId, composer);
        composer.p(false);
        return text;
    }
}
