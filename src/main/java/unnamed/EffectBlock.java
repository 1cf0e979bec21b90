package unnamed;

import kotlin.jvm.functions.Function2;

/** The suspend block of a launched effect: invoke(scope, continuation). */
public interface EffectBlock extends Function2<Object, Object, Object> {
}
