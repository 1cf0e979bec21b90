package unnamed;

/** size/sizeIn as a SizeElement: (minWidth, minHeight, maxWidth, maxHeight, enforceIncoming). */
public final class sz1 extends SizeElement {
    public sz1(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        super(minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
    }
}
