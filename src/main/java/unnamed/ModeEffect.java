package unnamed;

public final class ModeEffect implements PairFunction {
    public final int kind;
    public final CarrierInfo state;
    public final boolean enabled;

    public ModeEffect(CarrierInfo carrierInfo, boolean z, int i, int i2) {
        this.kind = i2;
        this.state = carrierInfo;
        this.enabled = z;
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 starts playback and every other kind stops it. The second argument is never read.
        switch (this.kind) {
            case 0:
                PlaybackController.startPlayback(this.state, this.enabled, (ComposeContext) obj, ComposeUtils.intKey(9));
                break;
            default:
                PlaybackController.stopPlayback(this.state, this.enabled, (ComposeContext) obj, ComposeUtils.intKey(9));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
