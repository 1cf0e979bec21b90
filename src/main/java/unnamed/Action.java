/*
 * A one-argument function over Object values that is also a UnitScope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Action extends Function1<Object, Object>, UnitScope {
}
