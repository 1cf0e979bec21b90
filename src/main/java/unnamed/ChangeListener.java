package unnamed;

import android.content.SharedPreferences;

import dev.qcom.bandmenu.MainActivity;

/**
 * Kind 0 applies the stored appearance to its activity as it changes: a new theme ("light")
 * switches the screen's colours and bars, a new language ("tag") recreates the activity so it
 * starts in that locale.
 */
public final class ChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final MainActivity activity;

    public ChangeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("light".equals(key)) {
            // AppContent recomposes with the other palette and its ThemeEffect restyles the bars.
            ThemePrefs.lightMode.setValue(prefs.getBoolean("light", false));
        } else if ("tag".equals(key)) {
            activity.recreate();
        }
    }
}
