/*
 * Shorthand for a Kotlin Function3 over Object arguments and result.
 */
package unnamed;

public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
