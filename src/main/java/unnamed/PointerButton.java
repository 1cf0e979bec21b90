/*
 * Lists the three pointer buttons: left, middle and right.
 */
package unnamed;

public enum PointerButton {
    Left,
    Middle,
    Right
}
