/*
 * A density type that adds nothing to what Density declares.
 */
package unnamed;

public interface ScreenDensity extends Density {
}
