package unnamed;

/** The outlined key-hash update of a node (see NodeKeys). */
public final class NodeUpdates {
    public static void applyKeyHash(int hash, ff composer, Object setKeyHash, ff sameComposer, Object block) {
        NodeKeys.updateKeyHash(hash, composer, setKeyHash, sameComposer, block);
    }
}
