package unnamed;

/** The Bands screen's display choices: the content scale and whether ENDC is shown apart. */
public final class BandsMenuConfig extends DataRecord {
    public final DisplayScale scale;
    public final boolean endcSeparate;

    public BandsMenuConfig(DisplayScale scale, boolean endcSeparate) {
        this.scale = scale;
        this.endcSeparate = endcSeparate;
    }

    @Override
    protected Object[] values() {
        return new Object[]{scale, endcSeparate};
    }
}
