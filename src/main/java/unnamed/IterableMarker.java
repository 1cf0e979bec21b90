package unnamed;

/** Marks a Java collection or iterator class that Kotlin sees as read-only. */
public interface IterableMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
