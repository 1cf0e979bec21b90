package unnamed;

/** The outlined key-hash update of a node: set the hash when it is new, then init block. */
public final class NodeKeys {
    public static void updateKeyHash(int hash, ComposerBase composer, Object setKeyHash, ComposerBase sameComposer, Object block) {
        Composer c = (Composer) composer;
        c.setNodeValue(setKeyHash, hash);
        c.initNode(block);
    }
}
