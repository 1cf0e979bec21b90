/*
 * Wraps fourteen text styles each in its own MutableValue, so a style can be swapped after
 * construction and readers see the change. Every accessor reads its field's current value and
 * converts it through TextStyleValue.of at call time, so the result follows later updates instead
 * of a snapshot. defaults() builds a TypographyStyles with fixed sizes in the same a..n order the
 * constructor expects.
 */
package unnamed;

/**
 * The typography: fourteen observable text styles (a..n). The accessors name the ones screens read:
 * a() title (c), b() body (d), c() label (f), d() small (g), e() caption (n).
 */
public class TypographySet implements TypographyReader, AppTypography {
    /**
     * Each field starts with the constructor argument of the same letter; a, b, e and h to m have
     * no accessor in this class and are reached only through the public fields.
     */
    public final MutableValue a;
    public final MutableValue b;
    public final MutableValue c;
    public final MutableValue d;
    public final MutableValue e;
    public final MutableValue f;
    public final MutableValue g;
    public final MutableValue h;
    public final MutableValue i;
    public final MutableValue j;
    public final MutableValue k;
    public final MutableValue l;
    public final MutableValue m;
    public final MutableValue n;

    /**
     * Parameter order fixes which letter each style lands in, and defaults() and TypographyStyles
     * rely on that order.
     */
    public TypographySet(TextStyleSpec a, TextStyleSpec b, TextStyleSpec c, TextStyleSpec d, TextStyleSpec e, TextStyleSpec f, TextStyleSpec g, TextStyleSpec h, TextStyleSpec i, TextStyleSpec j, TextStyleSpec k, TextStyleSpec l, TextStyleSpec m, TextStyleSpec n) {
        this.a = new MutableValue(a);
        this.b = new MutableValue(b);
        this.c = new MutableValue(c);
        this.d = new MutableValue(d);
        this.e = new MutableValue(e);
        this.f = new MutableValue(f);
        this.g = new MutableValue(g);
        this.h = new MutableValue(h);
        this.i = new MutableValue(i);
        this.j = new MutableValue(j);
        this.k = new MutableValue(k);
        this.l = new MutableValue(l);
        this.m = new MutableValue(m);
        this.n = new MutableValue(n);
    }

    /**
     * Reads the state's current value and casts it to TextStyleSpec; a value of another type would
     * throw ClassCastException here.
     */
    static TextStyleWithDefaults style(MutableValue state) {
        return TextStyleValue.of((TextStyleSpec) state.getValue());
    }

    @Override
    public TextStyleWithDefaults a() {
        return style(c);
    }

    @Override
    public TextStyleWithDefaults b() {
        return style(d);
    }

    @Override
    public TextStyleWithDefaults c() {
        return style(f);
    }

    public TextStyleWithDefaults d() {
        return style(g);
    }

    @Override
    public TextStyleWithDefaults e() {
        return style(n);
    }

    /**
     * Reads f, the same field as c(), so both build their style from the same spec.
     */
    @Override
    public TextStyleValue labelStyle() {
        return TextStyleValue.of((TextStyleSpec) f.getValue());
    }

    /** The default typography: system sans at the usual sizes. */
    public static TypographySet defaults() {
        // Arguments follow constructor order: the third (16 sp, Medium weight) becomes c, which
        // a() returns as the title, and the fourteenth (12 sp) becomes n, which e() returns.
        return new TypographyStyles(
                new TextStyleWithDefaults(0L, TextUnits.sp(17), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(17), null, 0L, 0, TextUnits.em(1.2f), 16646141),
                new TextStyleWithDefaults(0L, TextUnits.sp(16), FontWeight.Medium, 0L, 0, 0L, 16777209),
                new TextStyleWithDefaults(0L, TextUnits.sp(14), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(17), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(13), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(11), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(17), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(16), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(14), FontFamilies.DEFAULT, 0L, 0, 0L, 16777209),
                new TextStyleWithDefaults(0L, TextUnits.sp(32), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(24), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(20), null, 0L, 0, 0L, 16777213),
                new TextStyleWithDefaults(0L, TextUnits.sp(12), null, 0L, 0, 0L, 16777213));
    }
}
