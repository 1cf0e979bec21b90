package unnamed;

import kotlin.jvm.functions.Function2;

/** A pointer-input handler: the compiled suspend function (PointerScope) -> Unit, invoke(scope, continuation). */
public interface PointerInputEventHandler extends Function2<Object, Object, Object> {
}
