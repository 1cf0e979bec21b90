/*
 * A mutable float box whose text form is just the float, for example "1.5".
 */
package unnamed;

public class FloatHolder {
    public float element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
