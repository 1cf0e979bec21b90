package unnamed;

/** A drawing surface with a frame timestamp and a transform canvas. */
public final class Surface {
    private final long timestamp;
    private final Canvas transform;

    public Surface(long timestamp, Canvas transform) {
        this.timestamp = timestamp;
        this.transform = transform;
    }

    public long timestamp() {
        return timestamp;
    }

    public Canvas getTransform() {
        return transform;
    }
}
