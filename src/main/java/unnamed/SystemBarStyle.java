package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * How a system bar is styled: {@code nightMode} 1 for a light theme (dark icons), 2 for a dark one
 * (light icons), 0 to follow the system; {@code detectDarkMode} answers for mode 0. Scrims are
 * transparent, so the content shows behind the bars.
 */
public final class SystemBarStyle {
    public final int nightMode;
    public final SnapshotInfo detectDarkMode;
    public final int lightScrim = Color.TRANSPARENT;
    public final int darkScrim = Color.TRANSPARENT;

    public SystemBarStyle(int nightMode, SnapshotInfo detectDarkMode) {
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public boolean isDark(Resources resources) {
        if (nightMode == 1) {
            return false;
        }
        if (nightMode == 2) {
            return true;
        }
        return (Boolean) detectDarkMode.invoke(resources);
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
