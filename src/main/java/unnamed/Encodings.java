package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the app reads and writes text with. */
public class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = DEFAULT;
    public static final Charset ASCII = StandardCharsets.US_ASCII;
    /** UCS-2 names in modem records are big-endian. */
    public static final Charset UNICODE = StandardCharsets.UTF_16BE;

    protected Encodings() {
    }
}
