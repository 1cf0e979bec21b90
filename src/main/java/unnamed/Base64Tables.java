package unnamed;

import java.util.Arrays;

/** Base64 symbol values by byte: 0..63 for alphabet symbols, -2 for the pad '=', -1 otherwise. */
public final class Base64Tables {
    public static final int[] DECODE_MAP = table("+/");
    public static final int[] URL_SAFE_DECODE_MAP = table("-_");

    private Base64Tables() {
    }

    private static int[] table(String last2) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" + last2;
        int[] map = new int[256];
        Arrays.fill(map, -1);
        for (int i = 0; i < alphabet.length(); i++) {
            map[alphabet.charAt(i)] = i;
        }
        map['='] = -2;
        return map;
    }
}
