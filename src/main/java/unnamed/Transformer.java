package unnamed;

/** A graphics layer's properties as a draw pass sets them. */
public interface Transformer {
    void setStartOffset(long startOffset);

    void setDelay(long delay);

    void setBlendMode(int blendMode);

    void setFilter(int filter);

    void setWidth(float width);

    void setHeight(float height);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setRotation(float rotation);

    void setPivotX(float pivotX);

    void setElevation(float elevation);

    void setColorFilter(ColorFilter colorFilter);

    void reset();

    void clear();

    void release();

    void setTimestamp(long ts);

    void applyClip(ClipShape shape);

    void setTranslationX(float x);

    void setVisible(boolean visible);

    long getTimestamp();

    float getAlpha();

    float getWidth();

    float getHeight();

    float getOffsetY();

    /** Applies the layer at the position (packed x/y); nothing to wait for unless a layer overrides it. */
    default Object transformAt(long position, long size, ContinuationBase continuation) {
        return UnitValue.INSTANCE;
    }
}
