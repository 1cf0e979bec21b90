package unnamed;

/** The locals seen at a position (CompositionLocalMap). */
public interface LocalsLookup {
    Object get(CompositionLocalKey local);
}
