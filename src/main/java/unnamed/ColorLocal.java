package unnamed;

/** A CompositionLocal holding a colour (as a ColorValue). */
public class ColorLocal extends ColorToken {
    public ColorLocal(Object defaultFactory) {
        super(defaultFactory, 0);
    }
}
