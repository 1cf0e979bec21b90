package unnamed;

/** The locals seen at a position (CompositionLocalMap); DEFAULT has none. */
public interface Flow2 extends LocalsLookup {
    Flow2 DEFAULT = LocalMap.EMPTY;
}
