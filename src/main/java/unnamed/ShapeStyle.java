/*
 * An abstract PaintStyle that adds no members of its own.
 */
package unnamed;

public abstract class ShapeStyle extends PaintStyle {
}
