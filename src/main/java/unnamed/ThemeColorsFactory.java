/*
 * Keeps one ThemeColors in the composer's remembered slot and builds a new one only when the seed
 * changes or the slot is still empty.
 */
package unnamed;

public final class ThemeColorsFactory {
    private ThemeColorsFactory() {
    }

    public static ThemeColors remember(long seed, Composer composer, int changed) {
        boolean seedChanged = composer.changedLong(seed);
        Object remembered = composer.rememberedValue();
        if (seedChanged || remembered == ComposerSentinels.EMPTY) {
            remembered = new ThemeColors(seed);
            // Storing the new value is needed, or the next pass would find the slot empty and
            // build it again.
            composer.updateRememberedValue(remembered);
        }
        return (ThemeColors) remembered;
    }
}
