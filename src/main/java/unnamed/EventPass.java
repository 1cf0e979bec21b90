package unnamed;

/** The three passes a pointer event goes through: Initial (outer nodes first), Main (inner first), Final (outer first). */
public enum EventPass {
    Initial,
    Main,
    Final
}
