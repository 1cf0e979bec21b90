package unnamed;

/** Density under the name the draw scope and layers use. */
public interface ViewConfiguration2 extends v10 {
}
