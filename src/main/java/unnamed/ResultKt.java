/*
 * Static entry point that forwards conversion of an EditorValue to
 * CellInfoParsingKt.toExtractedText.
 */
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static android.view.inputmethod.ExtractedText toExtractedText(EditorValue value) {
        return CellInfoParsingKt.toExtractedText(value);
    }
}
