package unnamed;

/** Converts between sp and dp for a font scale: a(sp) gives dp, b(dp) gives sp. */
public interface FontScaleConverter {
    float a(float sp);

    float b(float dp);
}
