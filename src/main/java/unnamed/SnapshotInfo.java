/*
 * Answers whether dark mode applies for a Resources argument. Kinds 18 and 19 give fixed answers
 * without reading the argument. Any other kind masks the configuration's uiMode with
 * UI_MODE_NIGHT_MASK and checks whether the result equals UI_MODE_NIGHT_YES.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Dark-mode detector (Resources) -> Boolean: kind 18 never dark, 19 always dark, others follow the UI mode. */
public final class SnapshotInfo implements Function1<Object, Object> {
    public final int kind;

    public SnapshotInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object resources) {
        if (kind == 18) {
            return Boolean.FALSE;
        }
        if (kind == 19) {
            return Boolean.TRUE;
        }
        int mode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
