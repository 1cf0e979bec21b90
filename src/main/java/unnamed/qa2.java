package unnamed;

/** The typography as the obfuscated screens read it. */
public interface qa2 {
    oa2 a();

    oa2 b();

    oa2 c();

    oa2 e();
}
