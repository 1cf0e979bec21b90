package unnamed;

import dev.qcom.bandmenu.MainActivity;

/** A callback registered with a ServiceHost, carrying the session, its two text states and the values it updates. */
public final class ServiceCallback {
    public final Session session;
    public final MutableState query;
    public final MutableState hint;
    public final MainActivity activity;
    public final AnimatedValue listener;
    public final AnimatedValue callback;

    public ServiceCallback(Session session, MutableState query, MutableState hint, MainActivity activity,
            AnimatedValue listener, AnimatedValue callback) {
        this.session = session;
        this.query = query;
        this.hint = hint;
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }
}
