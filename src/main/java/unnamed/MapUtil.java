/*
 * Adds no members; MapHelpers' inherited statics are reachable through this name.
 */
package unnamed;

public class MapUtil extends MapHelpers {
}
