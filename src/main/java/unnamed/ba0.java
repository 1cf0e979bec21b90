package unnamed;

/** The fill draw style; A is a fill (equal to FillStyle.INSTANCE; kept separate so the two classes initialise in any order). */
public abstract class ba0 extends OutlineUtils {
    public static final ba0 A = new FillStyle();
}
