/*
 * Marker subtype of Shape for button shapes, adding no members.
 */
package unnamed;

public interface ButtonShape extends Shape {
}
