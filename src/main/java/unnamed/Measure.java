package unnamed;

/** Position mapping of a measured node: h = localToRoot, i0 = localToWindow (packed float offsets). */
public interface Measure {
    long h(long localOffset);

    long i0(long localOffset);
}
