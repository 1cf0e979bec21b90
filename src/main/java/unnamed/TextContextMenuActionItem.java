package unnamed;

import android.view.textclassifier.TextClassification;

/**
 * Holds a key passed to ContextMenuItem, a TextClassification and an index. toString prints all three.
 */
public final class TextContextMenuActionItem extends ContextMenuItem {
    public final int index;
    public final TextClassification textClassification;

    public TextContextMenuActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        return OutlinedHelpers.o(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(a).append(", textClassification=")
                .append(textClassification).append(", index="), index, ')');
    }
}
