package unnamed;

/** Something that draws through a DrawParams (T). */
public interface DrawScopeHost {
    DrawParams T();
}
