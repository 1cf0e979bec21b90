/*
 * Builds comparable key values by shifting an Android key code into the high 32 bits, and names
 * the codes used for tab, directional, enter and exit navigation, several with alternative codes.
 */
package unnamed;

import android.view.KeyEvent;

/** Key codes packed as keys (the Android key code in the high 32 bits). */
public final class Keys {
    public static final long tabKey = of(KeyEvent.KEYCODE_TAB);
    public static final long forwardKey = of(KeyEvent.KEYCODE_NAVIGATE_NEXT);
    public static final long backwardKey = of(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS);
    public static final long leftKey = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long rightKey = of(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long upKey = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long upKeyAlt = of(KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP);
    public static final long downKey = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long downKeyAlt = of(KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN);
    public static final long enterKey = of(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long enterKeyAlt = of(KeyEvent.KEYCODE_ENTER);
    public static final long enterKeyAlt2 = of(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long exitKey = of(KeyEvent.KEYCODE_BACK);
    public static final long exitKeyAlt = of(KeyEvent.KEYCODE_ESCAPE);

    private Keys() {
    }

    public static long of(int keyCode) {
        // The cast to long must come before the shift: shifting an int by 32 wraps to a shift of
        // zero and gives back the plain key code, so the result would not match the packed values.
        return (long) keyCode << 32;
    }

    /**
     * Plain equality works because every value made by of has zero low 32 bits.
     */
    public static boolean matches(long a, long b) {
        return a == b;
    }
}
