/*
 * Holds layer properties set by a block; drawWith applies them around the scope's content.
 */
package unnamed;

import android.graphics.Canvas;

/** What a graphics-layer block sets: scale, alpha, translation and rotation of the content, about its centre. */
public final class GraphicsLayerScope {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float translationY;
    public float rotationZ;
    public boolean clip;

    public void setScaleX(float v) {
        scaleX = v;
    }

    public void setScaleY(float v) {
        scaleY = v;
    }

    public void setAlpha(float v) {
        alpha = v;
    }

    public void setTranslationX(float v) {
        translationX = v;
    }

    public void setTranslationY(float v) {
        translationY = v;
    }

    public void setRotationZ(float v) {
        rotationZ = v;
    }

    public void setClip(boolean v) {
        clip = v;
    }

    void drawWith(NodeDrawScope s) {
        Canvas canvas = s.canvas;
        // The save count lets restoreToCount undo the transform, clip and any alpha layer in one
        // step.
        int save = canvas.save();
        float cx = s.getWidth() / 2f;
        float cy = s.getHeight() / 2f;
        // Translation is applied before the centre-pivoted rotate and scale, so the content turns
        // and scales about its own centre after it is moved.
        canvas.translate(translationX, translationY);
        canvas.rotate(rotationZ, cx, cy);
        canvas.scale(scaleX, scaleY, cx, cy);
        if (clip) {
            canvas.clipRect(0, 0, s.getWidth(), s.getHeight());
        }
        // Alpha is clamped below at 0 and scaled to 0..255, so 0.5 gives 128; at 1 or above no
        // layer is made.
        if (alpha < 1f) {
            canvas.saveLayerAlpha(0, 0, s.getWidth(), s.getHeight(), Math.round(Math.max(0f, alpha) * 255));
        }
        s.drawContent();
        canvas.restoreToCount(save);
    }
}
