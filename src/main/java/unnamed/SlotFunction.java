package unnamed;

import kotlin.jvm.functions.Function2;

/** A composable lambda of (composer, changed) passed as a slot; implemented by nt. */
public interface SlotFunction extends Function2<Object, Object, Object> {
}
