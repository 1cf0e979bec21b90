package unnamed;

/**
 * Captures the arguments for ContentRenderer.render so the call can run later as a two-argument
 * function.
 */
public final class ContentLambda implements ne0 {

    public final ContentRenderer owner;
    public final Object key;
    public final Boolean enabled;
    public final Object modifier;
    public final Object state;
    public final Object route;
    public final int flags;

    public ContentLambda(ContentRenderer owner, Object key, Boolean enabled, Object modifier, Object state, Object route, int flags) {
        this.owner = owner;
        this.key = key;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.route = route;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // b must be a non-null Integer. The cast and getClass throw before render runs otherwise.
        ff0 composer = (ff0) a;
        ((Integer) b).getClass();
        // The low bit is always set on the adjusted flags passed to render.
        int changed = ComposeUtils.adjustFlags(this.flags) | 1;
        this.owner.render(this.key, this.enabled, this.modifier, this.state, this.route, composer, changed);
        return UnitValue.INSTANCE;
    }
}
