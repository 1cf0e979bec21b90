package unnamed;

/** A node of the emoji metadata trie; metadata gives its flatbuffers table. */
public final class GlyphNode {
    public static final class Metadata {
        private final FlatTable table;

        public Metadata(FlatTable table) {
            this.table = table;
        }

        public FlatTable table() {
            return table;
        }
    }

    public final Metadata metadata;

    public GlyphNode(Metadata metadata) {
        this.metadata = metadata;
    }
}
