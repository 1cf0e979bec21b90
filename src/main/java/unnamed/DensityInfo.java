/*
 * Adds no members to ScreenDensity; it only names a type.
 */
package unnamed;

public interface DensityInfo extends ScreenDensity {
}
