package unnamed;

import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A 512 x 512 one-byte-per-pixel noise table, built on first use from a fixed seed. */
public final class ByteTableHolder {
    public static final Lazy<byte[]> bytes = LazyKt.lazy(() -> {
        byte[] table = new byte[512 * 512];
        new Random(512L).nextBytes(table);
        return table;
    });

    private ByteTableHolder() {
    }
}
