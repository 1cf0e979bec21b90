package unnamed;

/** Path constructors: a() a new drawing path; toPath(text, normalize) an archive path. */
public final class PathFactory {
    private PathFactory() {
    }

    public static PathHandle a() {
        return new PathHandle();
    }

    public static VirtualPath toPath(String text, boolean normalize) {
        return new VirtualPath(VirtualPath.normalize(text));
    }
}
