package unnamed;

public final class i72 extends TextAlignValue {
    public i72(int value) {
        super(value);
    }
}
