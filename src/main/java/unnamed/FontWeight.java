/*
 * Holds a numeric weight with shared constants. Equality and hashing use only the number, so two
 * instances with the same weight compare equal whatever their class.
 */
package unnamed;

/** A font weight, 1..1000 (400 normal, 700 bold). */
public class FontWeight {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Bold = new FontWeight(700);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof admits subclasses, so FontWeightValue.STRONG equals SemiBold.
        return o instanceof FontWeight && ((FontWeight) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
