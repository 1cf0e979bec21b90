package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The focus owner of a host view: knows the focused node among the focus targets of the tree
 * (in tree order) and moves focus forward (1) or backward (2) through them.
 */
public final class FocusManagerImpl implements FocusManager {
    final HostView host;
    FocusTargetNode focused;

    FocusManagerImpl(HostView host) {
        this.host = host;
    }

    private List<FocusTargetNode> targets() {
        ArrayList<FocusTargetNode> out = new ArrayList<>();
        for (LayoutNode n : host.allNodes()) {
            for (ModifierNodeBase m : n.getModifierNodes()) {
                if (m instanceof FocusTargetNode && m.attached) {
                    out.add((FocusTargetNode) m);
                }
            }
        }
        return out;
    }

    private FocusTargetNode next(int direction) {
        List<FocusTargetNode> all = targets();
        if (all.isEmpty()) {
            return null;
        }
        int at = focused != null ? all.indexOf(focused) : -1;
        boolean backward = direction == 2 || direction == 3 || direction == 5;
        if (at < 0) {
            return backward ? all.get(all.size() - 1) : all.get(0);
        }
        int to = backward ? at - 1 : at + 1;
        return to >= 0 && to < all.size() ? all.get(to) : null;
    }

    /** Finds the next target in {@code direction} and gives it to {@code onFound}; null when there is none. */
    public Boolean focusSearch(int direction, Rect previouslyFocused, NodeCallback onFound) {
        FocusTargetNode target = next(direction);
        if (target == null) {
            return Boolean.FALSE;
        }
        Object r = onFound.invoke(target);
        return r instanceof Boolean ? (Boolean) r : Boolean.TRUE;
    }

    public boolean moveFocus(int direction) {
        FocusTargetNode target = next(direction);
        return target != null && target.requestFocus();
    }

    void onFocused(FocusTargetNode node) {
        focused = node;
    }

    @Override
    public void clearFocus() {
        focused = null;
        TextEntry.stopEditing(host);
        InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(host.getWindowToken(), 0);
        }
        host.clearFocus();
    }
}
