/*
 * Adds no members; exposes what MapHelpers declares under the name MapUtils.
 */
package unnamed;

public class MapUtils extends MapHelpers {
}
