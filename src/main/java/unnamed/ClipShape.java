/*
 * A Shape subtype that marks clip shapes; it declares nothing of its own.
 */
package unnamed;

public interface ClipShape extends Shape {
}
