/*
 * Places content of a given size inside a larger space by two biases. Each bias scales half of the
 * free space, and the horizontal bias is mirrored in right-to-left layouts.
 */
package unnamed;

/** A two-dimensional bias alignment (horizontal bias first), -1 start/top .. 1 end/bottom. */
public final class BiasPoint implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasPoint(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        // cx is half the free horizontal space, e.g. space 100 and size 40 give 30.
        float cx = (Units.firstInt(space) - Units.firstInt(size)) / 2f;
        float cy = (Units.secondInt(space) - Units.secondInt(size)) / 2f;
        // In right-to-left layouts the horizontal bias is negated, so start stays at the reading
        // start.
        float h = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        // With cx 30, bias -1 gives 0, bias 0 gives 30 (centred) and bias 1 gives 60.
        return Units.packInts(Math.round(cx * (1 + h)), Math.round(cy * (1 + verticalBias)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BiasPoint && ((BiasPoint) o).horizontalBias == horizontalBias && ((BiasPoint) o).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
