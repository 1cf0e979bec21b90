package unnamed;

/** A composable lambda (nt) under its readable name; the root and popup content. */
public class ComposableBlock extends nt {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
