package unnamed;

/** Button colours: a filled (container, content), b text button (content only). */
public final class wl {
    public static final pe1 a = pe1.INSTANCE;

    private wl() {
    }

    /** buttonColors(containerColor, contentColor, composer, changed, mask): set bits 0, 1 take the theme's. */
    public static l72 a(long containerColor, long contentColor, ff composer, int changed, int mask) {
        vr scheme = (vr) composer.j(CompositionLocals.colors);
        long container = (mask & 1) == 0 ? containerColor : scheme.g();
        long content = (mask & 2) == 0 ? contentColor : scheme.c();
        return new l72(container, content, ColorValue.withAlpha(scheme.e(), 0.12f), ColorValue.withAlpha(scheme.e(), 0.38f));
    }

    /** textButtonColors(containerColor, contentColor, composer, mask): transparent, primary text. */
    public static l72 b(long containerColor, long contentColor, ff composer, int mask) {
        vr scheme = (vr) composer.j(CompositionLocals.colors);
        long container = (mask & 1) == 0 ? containerColor : 0L;
        long content = (mask & 2) == 0 ? contentColor : scheme.g();
        return new l72(container, content, 0L, ColorValue.withAlpha(scheme.e(), 0.38f));
    }
}
