package unnamed;

import kotlin.jvm.functions.Function1;

/** The log dialog's on/off rows (GPS, raw data). */
public final class LogControls {
    private LogControls() {
    }

    public static void toggleRow(String label, boolean checked, Function1<Object, Object> onChange, ComposerBase composer, int changed) {
        ScreenKit.switchRow(label, checked, onChange, true, composer);
    }
}
