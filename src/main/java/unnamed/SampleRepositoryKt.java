package unnamed;

import org.json.JSONObject;

/** Daemon reply parsing, and the text composables other files reach under this name. */
public final class SampleRepositoryKt {
    private SampleRepositoryKt() {
    }

    public static DaemonResponse toResponse(JSONObject reply) {
        return DaemonResponse.parse(reply);
    }

    public static String stringResource(int id, ComposerBase composer) {
        return Texts.stringResource(id, composer);
    }

    public static String formattedStringResource(int id, Object[] args, ComposerBase composer) {
        return String.format(Texts.stringResource(id, composer), args);
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyleSpec style, ComposerBase composer, int changed, int changed1, int mask) {
        Texts.materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }

    /** A saver that stores a value as the list save gives and makes it again with restore. */
    public static StateSaver listSaver(Object save, Object restore) {
        return new StateSaver(save, restore);
    }
}
