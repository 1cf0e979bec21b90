/*
 * Tracks one view's window insets as named values and keeps them current only while composables
 * use them. incrementAccessors and decrementAccessors count those users. The first user installs
 * an insets listener on the view, asks for a fresh insets pass and reads the current root insets
 * at once; the last user removes the listener. Each update reads the platform insets, falling back
 * to older calls below API 30, and pushes them into every NamedInsets, including the combined
 * side, top and bottom values. Calls must be paired, or the listener stays attached or is removed
 * too early.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * The window insets of one view, by kind, updated from the view's onApplyWindowInsets while at
 * least one composable uses them. One holder per view, kept in {@link #v}.
 */
public final class ViewInsetsHolder {
    /** Holders by view (weak keys). */
    public static final WeakHashMap v = new WeakHashMap();

    public final View view;
    public final NamedInsets statusBars = new NamedInsets(IntInsets.ZERO, "statusBars");
    public final NamedInsets navigationBars = new NamedInsets(IntInsets.ZERO, "navigationBars");
    public final NamedInsets systemBars = new NamedInsets(IntInsets.ZERO, "systemBars");
    public final NamedInsets ime = new NamedInsets(IntInsets.ZERO, "ime");
    public final NamedInsets displayCutout = new NamedInsets(IntInsets.ZERO, "displayCutout");
    public final NamedInsets systemGestures = new NamedInsets(IntInsets.ZERO, "systemGestures");
    /** Left/right: the larger of system bars and display cutout. */
    public final NamedInsets sideBars = new NamedInsets(IntInsets.ZERO, "sideBars");
    /** Top: status bars (and a cutout below them). */
    public final NamedInsets topBar = new NamedInsets(IntInsets.ZERO, "topBar");
    /** Bottom: navigation bars. */
    public final NamedInsets bottomBar = new NamedInsets(IntInsets.ZERO, "bottomBar");
    /** Bottom area the keyboard covers beyond the navigation bar. */
    public final NamedInsets bottomArea = new NamedInsets(IntInsets.ZERO, "bottomArea");
    /**
     * Count of current users; the listener is installed exactly while this is above zero.
     */
    private int accessors;

    public ViewInsetsHolder(View view) {
        this.view = view;
    }

    /** A composable starts using these insets: listen to the view while any does. */
    void incrementAccessors() {
        // Post-increment: only the change from 0 to 1 installs the listener.
        if (accessors++ == 0) {
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                update(insets);
                // Returning the insets unconsumed lets the view's children still receive them.
                return insets;
            });
            view.requestApplyInsets();
            // requestApplyInsets only schedules a later dispatch, so the root insets are read now
            // to fill the values at once; they are null while the view is detached.
            WindowInsets current = view.getRootWindowInsets();
            if (current != null) {
                update(current);
            }
        }
    }

    void decrementAccessors() {
        // Pre-decrement: only the change from 1 to 0 removes the listener; the values keep their
        // last state.
        if (--accessors == 0) {
            view.setOnApplyWindowInsetsListener(null);
        }
    }

    private static IntInsets of(android.graphics.Insets i) {
        return new IntInsets(i.left, i.top, i.right, i.bottom);
    }

    void update(WindowInsets insets) {
        IntInsets status;
        IntInsets nav;
        IntInsets system;
        IntInsets imeValue;
        IntInsets cutout;
        IntInsets gestures;
        // API 30 and later can query each inset type separately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            status = of(insets.getInsets(WindowInsets.Type.statusBars()));
            nav = of(insets.getInsets(WindowInsets.Type.navigationBars()));
            system = of(insets.getInsets(WindowInsets.Type.systemBars()));
            imeValue = of(insets.getInsets(WindowInsets.Type.ime()));
            cutout = of(insets.getInsets(WindowInsets.Type.displayCutout()));
            gestures = of(insets.getInsets(WindowInsets.Type.systemGestures()));
        } else {
            // Older APIs give only the combined system window insets. Status bars take their top,
            // navigation bars take their left, right and bottom, and IME, cutout and gestures stay
            // zero.
            system = new IntInsets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            status = new IntInsets(0, system.top, 0, 0);
            nav = new IntInsets(system.left, 0, system.right, system.bottom);
            imeValue = IntInsets.ZERO;
            cutout = IntInsets.ZERO;
            gestures = IntInsets.ZERO;
        }
        statusBars.update(status);
        navigationBars.update(nav);
        systemBars.update(system);
        ime.update(imeValue);
        displayCutout.update(cutout);
        systemGestures.update(gestures);
        // Each side takes the larger value, e.g. system left 0 and cutout left 80 gives 80.
        sideBars.update(new IntInsets(Math.max(system.left, cutout.left), 0, Math.max(system.right, cutout.right), 0));
        topBar.update(new IntInsets(0, Math.max(status.top, cutout.top), 0, 0));
        bottomBar.update(new IntInsets(0, 0, 0, nav.bottom));
        // Counts only the keyboard height beyond the navigation bar, clamped at zero: IME bottom
        // 900 with nav bottom 120 gives 780, and a hidden IME gives 0.
        bottomArea.update(new IntInsets(0, 0, 0, Math.max(0, imeValue.bottom - nav.bottom)));
    }
}
