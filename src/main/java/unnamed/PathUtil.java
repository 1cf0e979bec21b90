/*
 * Joins and normalizes file-system paths held as UTF-8 byte data, handling slash and backslash
 * separators, drive letters and double-backslash roots. resolve returns the child unchanged when
 * it is rooted or has a volume letter. Otherwise resolve writes base, a separator and child into a
 * buffer and passes the buffer to buildPath. buildPath consumes that buffer: it reads leading
 * separators and any drive prefix into the root, splits the rest into segments, drops . and empty
 * segments, handles .., and rejoins with one separator.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtil {
    public static final ByteData SLASH;
    public static final ByteData BACKSLASH;
    public static final ByteData DIRECTORY_SEPARATORS;
    public static final ByteData DOT;
    public static final ByteData DOT_DOT;

    static {
        final ByteData empty = ByteData.EMPTY;
        SLASH = CommonUtils.encodeUtf8("/");
        BACKSLASH = CommonUtils.encodeUtf8("\\");
        DIRECTORY_SEPARATORS = CommonUtils.encodeUtf8("/\\");
        DOT = CommonUtils.encodeUtf8(".");
        DOT_DOT = CommonUtils.encodeUtf8("..");
    }

    public static final FsPath resolve(final FsPath base, final FsPath child, final boolean normalize) {
        child.getClass();
        if (rootLength(child) != -1) {
            return child;
        }
        if (child.volumeLetter() != null) {
            return child;
        }
        ByteData separator;
        // The separator is chosen in this order: a slash in base, then a backslash in base, then
        // the same search in child, then the platform default. For example, base a\b with child c
        // joins with a backslash.
        if ((separator = findSeparator(base)) == null) {
            if ((separator = findSeparator(child)) == null) {
                separator = separatorFor(FsPath.SEPARATOR);
            }
        }
        final DataBuffer buffer = new DataBuffer();
        buffer.write(base.bytes);
        // No separator follows an empty base, so resolving against an empty path builds from the
        // child alone.
        if (buffer.size > 0L) {
            buffer.write(separator);
        }
        buffer.write(child.bytes);
        return buildPath(buffer, normalize);
    }

    public static final ByteData findSeparator(final FsPath path) {
        if (ByteData.indexOf(path.bytes, PathUtil.SLASH) != -1) {
            return PathUtil.SLASH;
        }
        if (ByteData.indexOf(path.bytes, PathUtil.BACKSLASH) != -1) {
            return PathUtil.BACKSLASH;
        }
        return null;
    }

    /**
     * Returns the byte length of the path's root, or -1 for a relative path. That is 1 for a
     * leading / (byte 47) or a single leading \ (byte 92), and 3 for a letter, colon (byte 58) and
     * backslash. For a \\ prefix it is the index of the next backslash after index 2, or the whole
     * length if there is none; for example, \\host\share gives 6.
     */
    public static final int rootLength(final FsPath path) {
        if (path.bytes.size() == 0) {
            return -1;
        }
        if (path.bytes.byteAt(0) != 47) {
            if (path.bytes.byteAt(0) != 92) {
                // drive letter root such as C:
                if (path.bytes.size() <= 2 || path.bytes.byteAt(1) != 58 || path.bytes.byteAt(2) != 92) {
                    return -1;
                }
                final char letter = (char)path.bytes.byteAt(0);
                // Only ASCII letters a–z and A–Z are accepted; '{' and '[' are the characters just
                // after z and Z.
                if ((('a' > letter || letter >= '{') && ('A' > letter || letter >= '[')) || (('a' > letter || letter >= '{') && ('A' > letter || letter >= '['))) {
                    return -1;
                }
                return 3;
            }
            else {
                if (path.bytes.size() <= 2 || path.bytes.byteAt(1) != 92) {
                    return 1;
                }
                // UNC path: the root runs up to the next backslash after the host name
                final ByteData backslash = PathUtil.BACKSLASH;
                backslash.getClass();
                final int index = path.bytes.indexOfBytes(2, backslash.bytes());
                if (index == -1) {
                    return path.bytes.size();
                }
                return index;
            }
        }
        else {
            return 1;
        }
    }

    /**
     * Reads source until it is exhausted, so the buffer passed in is left empty.
     */
    public static final FsPath buildPath(final DataBuffer source, final boolean normalize) {
        final DataBuffer result = new DataBuffer();
        ByteData singleSeparator;
        int leadingSeparators;
        // Counts and consumes the leading separators; the first one seen fixes the separator used
        // for the whole output.
        for (singleSeparator = null, leadingSeparators = 0; source.startsWith(PathUtil.SLASH) || source.startsWith(PathUtil.BACKSLASH); ++leadingSeparators) {
            final byte separatorByte = source.readByte();
            if (singleSeparator == null) {
                singleSeparator = separatorFor(separatorByte);
            }
        }
        int uncRoot;
        // Two or more leading backslashes mark a double-backslash root and are written back as
        // exactly two. Any other leading run, such as ///, collapses to a single separator.
        if (leadingSeparators >= 2 && ScopeActiveKt.areEqual(singleSeparator, PathUtil.BACKSLASH)) {
            uncRoot = 1;
        }
        else {
            uncRoot = 0;
        }
        if (uncRoot != 0) {
            singleSeparator.getClass();
            result.write(singleSeparator);
            result.write(singleSeparator);
        }
        else if (leadingSeparators > 0) {
            singleSeparator.getClass();
            result.write(singleSeparator);
        }
        else {
            // With no leading separator, the separator comes from the first / or \ in the
            // remaining bytes, or else from the platform default.
            final long separatorIndex = source.indexOfAny(PathUtil.DIRECTORY_SEPARATORS);
            if (singleSeparator == null) {
                if (separatorIndex == -1L) {
                    singleSeparator = separatorFor(FsPath.SEPARATOR);
                }
                else {
                    singleSeparator = separatorFor(source.byteAt(separatorIndex));
                }
            }
            // With backslash separators, a letter followed by a colon is copied into the root. It
            // takes three bytes (C:\) when the first separator sits at index 2, and two bytes (C:)
            // otherwise.
            if (ScopeActiveKt.areEqual(singleSeparator, PathUtil.BACKSLASH) && source.size >= 2L && source.byteAt(1L) == 58) {
                final char letter = (char)source.byteAt(0L);
                if (('a' <= letter && letter < '{') || ('A' <= letter && letter < '[')) {
                    result.writeFrom(source, (separatorIndex == 2L) ? 3L : 2L);
                }
            }
        }
        // Whatever the root step wrote makes the path absolute, and an absolute path drops a ..
        // that has no segment left to remove.
        final boolean absolute = result.size > 0L;
        final ArrayList list = new ArrayList();
        while (!source.exhausted()) {
            final long separatorIndex = source.indexOfAny(PathUtil.DIRECTORY_SEPARATORS);
            ByteData segment;
            if (separatorIndex == -1L) {
                segment = source.readBytes(source.size);
            }
            else {
                segment = source.readBytes(separatorIndex);
                source.readByte();
            }
            if (ScopeActiveKt.areEqual(segment, PathUtil.DOT_DOT)) {
                // A .. is kept when not normalizing, or on a relative path whose list is empty or
                // already ends in ... Otherwise it removes the last segment, except that a
                // double-backslash root never loses its first segment. With normalize, a/b/../c
                // gives a/c, and ../x stays ../x.
                if (!absolute || !list.isEmpty()) {
                    if (!normalize || (!absolute && (list.isEmpty() || ScopeActiveKt.areEqual(ListsKt.last(list), PathUtil.DOT_DOT)))) {
                        list.add(segment);
                    }
                    else if (uncRoot == 0 || list.size() != 1) {
                        MutableLists.removeLast(list);
                    }
                }
            }
            else if (!ScopeActiveKt.areEqual(segment, PathUtil.DOT) && !ScopeActiveKt.areEqual(segment, ByteData.EMPTY)) {
                list.add(segment);
            }
        }
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (i > 0) {
                result.write(singleSeparator);
            }
            result.write((ByteData)list.get(i));
        }
        // An empty result, from an empty input or from a/.. with normalize, becomes . so the
        // returned path is never empty.
        if (result.size == 0L) {
            result.write(PathUtil.DOT);
        }
        return new FsPath(result.readBytes(result.size));
    }

    /**
     * Maps byte 47 to SLASH and byte 92 to BACKSLASH. Any other byte goes to throwIllegalArg, and
     * the null return is reached only if that call returns.
     */
    public static final ByteData separatorFor(final byte separatorByte) {
        if (separatorByte == 47) {
            return PathUtil.SLASH;
        }
        if (separatorByte == 92) {
            return PathUtil.BACKSLASH;
        }
        Easing.throwIllegalArg(StringConcat.concatByte("not a directory separator: ", separatorByte));
        return null;
    }

    /**
     * String form of the same mapping; any other string goes to throwIllegalArgWithPrefix.
     */
    public static final ByteData separatorFor(final String separator) {
        if (ScopeActiveKt.areEqual(separator, "/")) {
            return PathUtil.SLASH;
        }
        if (ScopeActiveKt.areEqual(separator, "\\")) {
            return PathUtil.BACKSLASH;
        }
        Easing.throwIllegalArgWithPrefix(separator, "not a directory separator: ");
        return null;
    }
}
