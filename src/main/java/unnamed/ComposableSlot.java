package unnamed;

/** A composable slot rendered at an anchor around content. */
public interface ComposableSlot {
    void render(SourceParams anchor, nt content, Composer composer, int changed);
}
