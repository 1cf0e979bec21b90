package unnamed;

/**
 * How children are spread along a row or column: fills {@code outPositions} with the start of each
 * of {@code sizes} inside {@code totalSize}. {@link #getSpacing()} is the minimum gap in dp.
 */
public interface Arrangement extends ContentArrangement {
    Arrangement Top = new StandardArrangement(0);
    Arrangement Bottom = new StandardArrangement(1);
    Arrangement Center = new StandardArrangement(2);
    Arrangement SpaceBetween = new StandardArrangement(3);
    Arrangement SpaceEvenly = new StandardArrangement(4);
    Arrangement SpaceAround = new StandardArrangement(5);
    Arrangement Start = Top;
    Arrangement End = new StandardArrangement(6);

    float getSpacing();

    void arrange(float density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    static SpacedArrangement spacedBy(float space, Object alignment) {
        return new SpacedArrangement(space, true, alignment);
    }
}
