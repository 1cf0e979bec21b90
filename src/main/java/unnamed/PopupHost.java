/*
 * Holds popup state that other popup code reads and writes. The constructor fixes the view,
 * density, id and secure flag. setContent stores the parent context and content without composing
 * anything. update replaces the dismiss callback, settings, tag and layout direction.
 */
package unnamed;

import android.view.View;

import java.util.UUID;

/**
 * A popup's host: its settings, tag, owning view, density, anchor and id, the content it shows
 * (composed in the parent's composition as an overlay) and the anchor's last coordinates.
 */
public final class PopupHost {
    public Object onDismiss;
    public PopupSettings settings;
    public String tag;
    public final View view;
    public final ScreenDensity density;
    public PopupAnchor anchor;
    public final UUID popupId;
    public final boolean secure;
    public Object parentContext;
    public Object content;
    /**
     * Written by PopupPlacement's callback when the host was given to it.
     */
    public Object anchorCoordinates;
    /**
     * Null until update is first called; the constructor does not set it.
     */
    public LayoutDir direction;
    public boolean disposed;

    public PopupHost(Object onDismiss, PopupSettings settings, String tag, View view, ScreenDensity density, PopupAnchor anchor,
            UUID popupId, boolean secure) {
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.tag = tag;
        this.view = view;
        this.density = density;
        this.anchor = anchor;
        this.popupId = popupId;
        this.secure = secure;
    }

    /**
     * Only stores the references; nothing is composed here.
     */
    public void setContent(Object parentContext, Object content) {
        this.parentContext = parentContext;
        this.content = content;
    }

    public void update(Object onDismiss, PopupSettings settings, String tag, LayoutDir direction) {
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.tag = tag;
        this.direction = direction;
    }

    /**
     * Runs onDismiss only when it is a Function0; any other value, including null, makes this a
     * no-op.
     */
    public void dismiss() {
        if (onDismiss instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0<?>) onDismiss).invoke();
        }
    }
}
