package unnamed;

import android.view.KeyEvent;

/** A node that sees key events: first on the way down (pre), then on the way up. */
public interface KeyedNode {
    boolean onKeyEvent(KeyEvent event);

    boolean onPreKeyEvent(KeyEvent event);
}
