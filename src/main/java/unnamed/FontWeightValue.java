package unnamed;

public final class FontWeightValue extends FontWeight {
    public static final FontWeight STRONG = FontWeight.SemiBold;

    public FontWeightValue(int weight) {
        super(weight);
    }
}
