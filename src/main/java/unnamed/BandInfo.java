package unnamed;

/** A band of one radio: its number (0 for GSM bands, which only have a label) and its label. */
public final class BandInfo extends DataRecord {
    public final RadioType radio;
    public final int number;
    public final String label;

    public BandInfo(RadioType radio, int number, String label) {
        this.radio = radio;
        this.number = number;
        this.label = label;
    }

    @Override
    protected Object[] values() {
        return new Object[]{radio, number, label};
    }
}
