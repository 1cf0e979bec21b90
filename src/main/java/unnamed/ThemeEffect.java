package unnamed;

import kotlin.jvm.functions.Function2;

import dev.qcom.bandmenu.MainActivity;

/**
 * Kind 0, launched by AppContent whenever the colour choice changes: styles the system bars for it
 * (the default colours are the light theme).
 */
public final class ThemeEffect implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean useDefault;
    public final int kind;

    public ThemeEffect(MainActivity activity, boolean useDefault, Object continuation, int kind) {
        this.activity = activity;
        this.useDefault = useDefault;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        activity.runOnUiThread(() -> activity.applyEdgeToEdge(useDefault));
        return UnitValue.INSTANCE;
    }
}
