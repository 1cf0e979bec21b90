package unnamed;

/** Keys of the text toolbar actions: the platform menu ids of cut, copy, paste, select all and autofill. */
public final class TextActionIcons {
    public static final Integer cutIcon = android.R.id.cut;
    public static final Integer copyIcon = android.R.id.copy;
    public static final Integer pasteIcon = android.R.id.paste;
    public static final Integer selectAllIcon = android.R.id.selectAll;
    public static final Integer autofillIcon = android.R.id.autofill;

    private TextActionIcons() {
    }
}
