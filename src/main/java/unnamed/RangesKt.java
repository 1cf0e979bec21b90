/*
 * Maps an Android KeyEvent to a key value through Keys.of on its key code, and to a small
 * event-type code.
 */
package unnamed;

import android.view.KeyEvent;

public final class RangesKt {
    private RangesKt() {
    }

    public static long keyOf(KeyEvent event) {
        return Keys.of(event.getKeyCode());
    }

    /** 1 key up, 2 key down, 0 other. */
    public static int typeOf(KeyEvent event) {
        // Only ACTION_DOWN and ACTION_UP are told apart; every other action, such as
        // ACTION_MULTIPLE, gives 0.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
