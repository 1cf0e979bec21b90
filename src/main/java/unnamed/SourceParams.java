package unnamed;

/** Anchor parameters of a scope; keys its effects and is handed to its slot. */
public interface SourceParams {
}
