/*
 * Runs one of two PlaybackController calls with a composer. Kind 0 calls startPlayback and any
 * other kind calls stopPlayback, each with the captured state, the enabled flag and a value from
 * ComposeUtils.intKey. The second invoke argument is ignored, and the call returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ModeEffect implements PairFunction {
    public final int kind;
    public final CarrierInfo state;
    public final boolean enabled;

    public ModeEffect(CarrierInfo state, boolean enabled, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object composer, Object unused) {
        switch (this.kind) {
            case 0:
                PlaybackController.startPlayback(this.state, this.enabled, (ComposeContext) composer, ComposeUtils.intKey(9));
                break;
            default:
                PlaybackController.stopPlayback(this.state, this.enabled, (ComposeContext) composer, ComposeUtils.intKey(9));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
