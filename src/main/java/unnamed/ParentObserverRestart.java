/*
 * Restart lambda that calls CellInfoUtils.observeParentView again with the captured changed flags
 * (bit 0 set), passing the composer it is given and ignoring its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of CellInfoUtils.observeParentView: repeats the call. */
public final class ParentObserverRestart implements Function2<Object, Object, Object> {
    private final int changed;

    public ParentObserverRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        CellInfoUtils.observeParentView(ComposeUtils.updateChangedFlags(changed | 1), (Composer) composer);
        return UnitValue.INSTANCE;
    }
}
