package unnamed;

public final class CanvasAdapter {
    private CanvasAdapter() {
    }

    /** The platform canvas behind a canvas writer. */
    public static android.graphics.Canvas androidCanvas(CanvasWriter writer) {
        return ((AndroidCanvasWriter) writer).a;
    }
}
