/*
 * Keeps one ScrollHolder in the composer's remembered slot at this call site, creating it only
 * while the slot is empty.
 */
package unnamed;

/** rememberOverscrollEffect(). */
public final class ScrollHolders {
    public static ScrollHolder remember(ComposerBase composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new ScrollHolder();
            c.updateRememberedValue(remembered);
        }
        return (ScrollHolder) remembered;
    }
}
