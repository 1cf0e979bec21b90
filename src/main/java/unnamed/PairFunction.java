/*
 * Names a two-argument Kotlin function from Objects to Object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PairFunction extends Function2<Object, Object, Object> {
}
