/*
 * A mutable long holder; toString prints the bare number, so 42 prints as "42".
 */
package unnamed;

public class LongRef {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
