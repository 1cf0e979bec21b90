package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes a new, empty layout node for the composer (createNode). */
public interface NodeFactory extends Function0<Object> {
}
