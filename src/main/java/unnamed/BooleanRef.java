/*
 * A mutable boolean box; toString prints just true or false.
 */
package unnamed;

public class BooleanRef {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
