package unnamed;

import kotlin.jvm.functions.Function2;

/** Sets one property of a layout node: invoke(node, value). */
public interface NodeSetter extends Function2<Object, Object, Object> {
}
