package unnamed;

/** Marker type for placeholders such as {@link PlaceholderMarker}. */
public interface sa2 {
}
