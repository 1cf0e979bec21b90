package unnamed;

/**
 * Only width, height and rotation are recorded from the setters; the others are ignored. The
 * fields are never reset, so values persist between draws.
 */
public final class RotatingTransform implements Transformer {
    public long timestamp;
    public float alpha;
    public float offsetY;
    public float width;
    public float height;
    public float rotation;
    public float[] matrix;

    @Override
    public void setStartOffset(long startOffset) {
    }

    @Override
    public void setDelay(long delay) {
    }

    @Override
    public void setBlendMode(int blendMode) {
    }

    @Override
    public void setFilter(int filter) {
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public void setScaleX(float scaleX) {
    }

    @Override
    public void setScaleY(float scaleY) {
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setPivotX(float pivotX) {
    }

    @Override
    public void setElevation(float elevation) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setTimestamp(long ts) {
    }

    @Override
    public void applyClip(ClipShape shape) {
        shape.getClass();
    }

    @Override
    public void setTranslationX(float x) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Timestamp, alpha and offset are captured before the action runs, so the action can read
     * them. The action then supplies the width, height and rotation applied afterwards.
     */
    public final void draw(Canvas canvas, Density vc, Action action) {
        vc.getClass();
        action.getClass();
        Surface surface = (Surface) canvas.context;
        this.timestamp = surface.timestamp();
        this.alpha = vc.getAlpha();
        this.offsetY = vc.getOffsetY();
        action.invoke(this);
        float rotation = this.rotation;
        float width = this.width;
        float height = this.height;
        if (rotation == 0.0f) {
            // A zero width or height applies nothing, which avoids division by zero. For example,
            // width 2 and height 4 scale by 0.5 and 0.25.
            if (!(width == 0.0f) && !(height == 0.0f)) {
                canvas.scale(1.0f / width, 1.0f / height, 0L);
                return;
            }
        } else {
            // The matrix is created once and reused. Only entries 0, 1, 4 and 5 are written below,
            // so the rest keep their earlier contents.
            float[] array = this.matrix;
            if (array == null) {
                array = MatrixUtils.create();
                this.matrix = array;
            }
            if (array.length < 16) {
            } else {
                // Degrees to radians, then invert the 2x2 rotation-scale part of the matrix.
                double theta = rotation * 0.017453292519943295;
                float sinValue = (float) Math.sin(theta);
                float cosValue = (float) Math.cos(theta);
                float a = cosValue * width;
                float b = sinValue * height;
                float c = -sinValue * width;
                float d = cosValue * height;
                float determinant = a * d - b * c;
                // The determinant equals width * height, so this only skips when one of them is
                // zero. Example: 90 degrees, width 2, height 3 gives det 6 and entries 0, -0.5,
                // 0.333, 0.
                if (determinant == 0.0f) {
                } else {
                    float invDet = 1.0f / determinant;
                    array[0] = d * invDet;
                    array[1] = -b * invDet;
                    array[4] = -c * invDet;
                    array[5] = a * invDet;
                    surface.getTransform().concat(array);
                    return;
                }
            }
        }
    }
}
