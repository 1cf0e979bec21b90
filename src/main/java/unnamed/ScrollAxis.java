/*
 * The axis a scrolling container moves along: vertical or horizontal.
 */
package unnamed;

public enum ScrollAxis {
    Vertical,
    Horizontal
}
