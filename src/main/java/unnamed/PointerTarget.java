package unnamed;

/** A modifier node that takes pointer events: positions are in its layer's coordinates, size is the layer's (packed IntSize). */
public interface PointerTarget {
    void onPointerEvent(PointerEventData event, EventPass pass, long size);

    void onCancelPointerInput();
}
