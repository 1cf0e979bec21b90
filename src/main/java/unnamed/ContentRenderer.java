package unnamed;

import kotlin.jvm.functions.Function2;

/** A composable taking (key, enabled, modifier, state, route); it is also plain content (composer, changed). */
public interface ContentRenderer extends Function2<Object, Object, Object> {
    void render(Object key, Boolean enabled, Object modifier, Object state, Object route, Composer composer, int changed);
}
