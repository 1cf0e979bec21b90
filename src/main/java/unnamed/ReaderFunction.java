package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

/**
 * Produces the next value of a reader on each call, null at the end. Kind 1 yields the reader's
 * lines.
 */
public final class ReaderFunction implements Supplier<String> {
    public final int kind;
    public final BufferedReader reader;

    public ReaderFunction(int kind, BufferedReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public String get() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
