package unnamed;

/** The locals seen at a position (CompositionLocalMap), as the obfuscated files name it. */
public interface hh1 {
    Object get(u60 local);
}
