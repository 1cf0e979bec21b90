package unnamed;

/** The typography accessors the screens read: a title, b body, c label, e caption. */
public interface qa2 {
    oa2 a();

    oa2 b();

    oa2 c();

    oa2 e();
}
