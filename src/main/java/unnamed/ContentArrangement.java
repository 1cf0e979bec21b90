package unnamed;

/** The supertype of {@link Arrangement}: the arrangement type pager content (ContentItem) takes. */
public interface ContentArrangement {
}
