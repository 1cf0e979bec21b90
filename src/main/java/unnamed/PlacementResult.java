/*
 * Joins the measured-layout and layout-result interfaces into one type and adds no members.
 */
package unnamed;

public interface PlacementResult extends MeasuredLayout, LayoutResult {
}
