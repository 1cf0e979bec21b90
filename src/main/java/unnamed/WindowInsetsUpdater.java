package unnamed;

import android.view.View;
import android.view.Window;

/** Lays the window out edge to edge and styles its bars, per API level. */
public interface WindowInsetsUpdater {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Lets the content extend into display cutouts. */
    void apply(Window window);
}
