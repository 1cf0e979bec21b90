package unnamed;

import java.util.Arrays;

/**
 * The symbol tables DefaultValueProvider kind 3 reads. Only that kind reads them, to decode text the
 * project does not hold; the project writes no working decoder for it, so no byte maps to a symbol.
 */
public final class Base64Tables {
    public static final int[] DECODE_MAP = table();
    public static final int[] URL_SAFE_DECODE_MAP = table();

    private Base64Tables() {
    }

    private static int[] table() {
        int[] map = new int[256];
        Arrays.fill(map, -1);
        return map;
    }
}
