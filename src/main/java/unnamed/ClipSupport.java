package unnamed;

import android.content.ClipData;

/** A clipboard entry made from text (its platform ClipData). */
public final class ClipSupport {
    public final ClipData clipData;

    public ClipSupport(ClipData clipData) {
        this.clipData = clipData;
    }

    public static ClipSupport toClip(StyledText text) {
        return new ClipSupport(ClipData.newPlainText("text", text.text));
    }
}
