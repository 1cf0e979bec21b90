package unnamed;

/** The packed size that stands for "unspecified". */
public interface UnspecifiedSizeSource {
    long getUnspecifiedSize();
}
