package unnamed;

/** The outlined key-hash update of a node (see NodeKeys). */
public final class NodeUpdates {
    public static void applyKeyHash(int hash, ComposerBase composer, Object setKeyHash, ComposerBase sameComposer, Object block) {
        NodeKeys.updateKeyHash(hash, composer, setKeyHash, sameComposer, block);
    }
}
