package unnamed;

/** The typography accessors the screens read: a title, b body, c label, e caption. */
public interface TypographyReader {
    TextStyleWithDefaults a();

    TextStyleWithDefaults b();

    TextStyleWithDefaults c();

    TextStyleWithDefaults e();
}
