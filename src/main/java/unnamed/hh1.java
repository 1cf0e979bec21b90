package unnamed;

/** The locals seen at a position (CompositionLocalMap). */
public interface hh1 {
    Object get(u60 local);
}
