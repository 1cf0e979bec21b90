/*
 * Lists five text actions, each given an icon from TextActionIcons, an Android string resource and
 * an Android theme attribute. The constructor stores only the icon, so that is the one value
 * readable from a constant.
 */
package unnamed;

public enum TextActionItem {
    Cut(TextActionIcons.cutIcon, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(TextActionIcons.copyIcon, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(TextActionIcons.pasteIcon, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(TextActionIcons.selectAllIcon, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    Autofill(TextActionIcons.autofillIcon, android.R.string.autofill, 0);

    public final Object icon;

    TextActionItem(Object icon, int labelRes, int drawableAttr) {
        this.icon = icon;
    }
}
