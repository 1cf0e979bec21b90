/*
 * A marker interface that adds nothing to WindowInfo; it lets the same object be looked up under a
 * second type.
 */
package unnamed;

public interface WindowMetricsSource extends WindowInfo {
}
