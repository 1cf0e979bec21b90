package unnamed;

import android.view.View;
import android.view.Window;

/** API 35+: as API 30, and the system adds no contrast scrim behind the bars. */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
