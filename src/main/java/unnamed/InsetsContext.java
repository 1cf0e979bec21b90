package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** Styles the bars of an activity's window for its current configuration (edge to edge). */
public final class InsetsContext implements Runnable {
    public final WindowInsetsUpdater updater;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final Activity activity;
    public final View decorView;
    public final int kind;

    public InsetsContext(WindowInsetsUpdater updater, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Activity activity, View decorView, int kind) {
        this.updater = updater;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public void run() {
        Resources resources = decorView.getResources();
        updater.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), decorView, statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
    }
}
