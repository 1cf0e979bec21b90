package unnamed;

/** A composable taking (key, enabled, modifier, state, route); it is also plain content (composer, changed). */
public interface ContentRenderer extends ne0 {
    void render(Object key, Boolean enabled, Object modifier, Object state, Object route, Composer composer, int changed);
}
