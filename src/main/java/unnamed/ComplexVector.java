package unnamed;

/** A picture drawn behind the Bands screen's title (its backdrop); none gives the plain title. */
public final class ComplexVector {
    public final VectorIcon icon;

    public ComplexVector(VectorIcon icon) {
        this.icon = icon;
    }
}
