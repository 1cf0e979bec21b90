package unnamed;

/** A selection of node ranges. */
public interface NodeSelection {
}
