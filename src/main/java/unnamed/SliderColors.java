/*
 * The two packed colors a slider draws: trackColor for the whole track and thumbColor for the
 * filled part.
 */
package unnamed;

public final class SliderColors {
    public final long trackColor;
    public final long thumbColor;

    public SliderColors(long trackColor, long thumbColor) {
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
    }
}
