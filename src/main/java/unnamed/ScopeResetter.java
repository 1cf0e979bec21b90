package unnamed;

/** Clears a scope. */
public interface ScopeResetter {
    void reset(ClearableScope scope);
}
