package unnamed;

/** Whether a lockable cell is the serving cell or a neighbour. */
public enum CellRole {
    SERVING,
    NEIGHBOUR
}
