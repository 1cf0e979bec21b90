package unnamed;

/** The outlined key-hash update of a node: set the hash when it is new, then init block. */
public final class NodeKeys {
    public static void updateKeyHash(int hash, ff composer, Object setKeyHash, ff sameComposer, Object block) {
        Composer c = (Composer) composer;
        c.setNodeValue(setKeyHash, hash);
        c.initNode(block);
    }
}
