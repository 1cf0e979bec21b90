/*
 * Represents an absolute path as a normalised string, so equal locations compare, hash and sort
 * the same. resolve joins a relative child onto this path, or takes an absolute child as it is;
 * both results go through normalize. parent and name split the path at its last separator.
 */
package unnamed;

/** A normalised "/"-separated path inside an archive, rooted at "/". */
public final class VirtualPath implements Comparable<VirtualPath> {
    public static final String SEPARATOR = "/";

    public final String path;

    /**
     * Stores the string without normalising it; resolve passes normalised text.
     */
    VirtualPath(String path) {
        this.path = path;
    }

    /** Normalises: collapses repeated separators, resolves "." and "..". */
    static String normalize(String raw) {
        java.util.ArrayDeque<String> parts = new java.util.ArrayDeque<>();
        for (String part : raw.split("/")) {
            // Empty parts come from leading, trailing or doubled separators.
            if (part.isEmpty() || part.equals(".")) continue;
            if (part.equals("..")) {
                // A .. above the root is dropped, so /a/../../b becomes /b.
                if (!parts.isEmpty()) parts.removeLast();
                continue;
            }
            parts.addLast(part);
        }
        // With no parts left the result is just /.
        return SEPARATOR + String.join(SEPARATOR, parts);
    }

    public VirtualPath resolve(String child) {
        if (child.startsWith(SEPARATOR)) {
            return new VirtualPath(normalize(child));
        }
        return new VirtualPath(normalize(path + SEPARATOR + child));
    }

    /** The parent path, or null for the root. */
    public VirtualPath parent() {
        if (path.equals(SEPARATOR)) {
            return null;
        }
        int i = path.lastIndexOf('/');
        // A single-segment path such as /a has its separator at index 0, so its parent is the
        // root.
        return new VirtualPath(i <= 0 ? SEPARATOR : path.substring(0, i));
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public int compareTo(VirtualPath o) {
        return path.compareTo(o.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VirtualPath && ((VirtualPath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
