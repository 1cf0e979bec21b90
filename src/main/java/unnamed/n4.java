package unnamed;

import kotlin.jvm.functions.Function1;

/** A block run on a node (invoke(node)). {@link #r} converts a packed colour to its animation vector. */
public interface n4 extends Function1<Object, Object> {
    Function1<Object, Object> r = ColorVectorConverter.TO_VECTOR;
}
