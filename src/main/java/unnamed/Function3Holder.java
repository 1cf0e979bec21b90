package unnamed;

import dev.qcom.bandmenu.MainActivity;

/**
 * Kind 19 is the display-scale choice: the new DisplayScale takes effect at once through the scale
 * state AppContent reads, and is stored under display_scale/value for the next start.
 */
public final class Function3Holder implements Action {
    public final int kind;
    public final MainActivity activity;
    public final MutableState scaleState;

    public Function3Holder(int kind, MainActivity activity, MutableState scaleState) {
        this.kind = kind;
        this.activity = activity;
        this.scaleState = scaleState;
    }

    @Override
    public final Object invoke(Object value) {
        DisplayScale scale = (DisplayScale) value;
        scaleState.setValue(scale);
        activity.getSharedPreferences("display_scale", android.content.Context.MODE_PRIVATE).edit().putString("value", scale.name()).apply();
        return UnitValue.INSTANCE;
    }
}
