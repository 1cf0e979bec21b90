/*
 * A FontWeight subclass; STRONG equals FontWeight.SemiBold under equals.
 */
package unnamed;

public final class FontWeightValue extends FontWeight {
    public static final FontWeightValue STRONG = new FontWeightValue(600);

    public FontWeightValue(int weight) {
        super(weight);
    }
}
