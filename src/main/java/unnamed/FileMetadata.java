/*
 * An immutable record of one file's attributes, filled entirely by the constructor. The times are
 * boxed Longs so that null can be stored in them.
 */
package unnamed;

/** What is known about a file: its kind, link target and times (null when unknown). */
public final class FileMetadata {
    /**
     * The two flags are independent; the constructor does not check them against each other, so
     * both can be false.
     */
    public final boolean regularFile;
    public final boolean directory;
    /**
     * Typed as Object, so this record does not tie the link target to any one path type.
     */
    public final Object linkTarget;
    /**
     * Milliseconds, as the names say, like the created and accessed times below.
     */
    public final Long lastModifiedAtMillis;
    public final Long createdAtMillis;
    public final Long lastAccessedAtMillis;

    public FileMetadata(boolean regularFile, boolean directory, Object linkTarget, Long lastModifiedAtMillis,
            Long createdAtMillis, Long lastAccessedAtMillis) {
        this.regularFile = regularFile;
        this.directory = directory;
        this.linkTarget = linkTarget;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.createdAtMillis = createdAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
    }
}
