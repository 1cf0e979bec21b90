/*
 * A horizontal placement type with no members of its own.
 */
package unnamed;

public interface ColumnAlignment extends HorizontalPlacement {
}
