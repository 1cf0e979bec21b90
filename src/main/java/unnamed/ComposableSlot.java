package unnamed;

/** A composable slot rendered at an anchor around content. */
public interface ComposableSlot {
    void render(SourceParams anchor, ComposableBlock content, Composer composer, int changed);
}
