package unnamed;

/** Looks at spans of text while it is scanned; matches returns false to stop the scan (state records why). */
public interface TextFilter {
    Object asFilter();

    boolean matches(CharSequence text, int start, int end, FilterState state);
}
