package unnamed;

import kotlin.jvm.functions.Function1;

/** A settings row (BandMenuComposable kind 2): the label with a switch that sends the new value. */
public final class LabelField {
    private LabelField() {
    }

    public static void labelRow(String label, boolean checked, Function1<Object, Object> onChange, ComposerBase composer, int changed) {
        ScreenKit.switchRow(label, checked, onChange, true, composer);
    }
}
