package unnamed;

/** What a link in text points at: a URL. */
public final class LinkTarget {
    public final String url;

    public LinkTarget(String url) {
        this.url = url;
    }
}
