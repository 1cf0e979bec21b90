package unnamed;

/** The log dialog's on/off rows (GPS, raw data). */
public final class LogControls {
    private LogControls() {
    }

    public static void toggleRow(String label, boolean checked, je0 onChange, ComposerBase composer, int changed) {
        ScreenKit.switchRow(label, checked, onChange, true, composer);
    }
}
