/*
 * Holds three strings, which the constructor stores without checks; values gives them to
 * DataRecord in the order first, second, third.
 */
package unnamed;

/** Three optional texts. */
public final class TextTriple extends DataRecord {
    public final String first;
    public final String second;
    public final String third;

    public TextTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    protected Object[] values() {
        return new Object[]{first, second, third};
    }
}
