/*
 * Shows the drawable through one Matrix that fitImage rebuilds to fit and centre the picture
 * whenever the drawable or view size changes, discarding any zoom. Pinch, drag and double tap
 * change that matrix, and each change goes through applyMatrix, which clamps the translation
 * before the image is redrawn. Zoom is measured against the fitted scale, so 1 means fitted.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture fits the view and can be zoomed with two fingers (1x to 4x), moved with
 * one while zoomed, and toggled between 1x and 2x with a double tap.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float baseScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamping to 1..4 and recomputing the factor prevents overshoot; e.g. zoom 3.5
                // with a gesture factor of 1.5 targets 4, so the applied factor is 4/3.5, about
                // 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, getZoom() * factor));
                factor = target / getZoom();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed picture moves; distances are negated because they are reported
                // opposite to the finger's movement.
                if (getZoom() > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to 1x about the tap point; at 1x it doubles.
                float factor = getZoom() > 1f ? 1f / getZoom() : 2f;
                matrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    /** Current zoom relative to the fitted picture. */
    public float getZoom() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Every scale applied is equal on both axes, so the X scale alone gives the zoom.
        return values[Matrix.MSCALE_X] / baseScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Without a laid-out size or a drawable with an intrinsic size nothing can be fitted, and
        // the current matrix stays.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio fits the whole picture; e.g. view 1080x1920 and image 2000x1000 give
        // 0.54, and the 540-pixel-high picture is moved down (1920-540)/2 = 690.
        baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2f, (getHeight() - d.getIntrinsicHeight() * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    /** Keeps the picture covering the view (or centred where it is smaller) and applies the matrix. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            float[] values = new float[9];
            matrix.getValues(values);
            float width = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
            float height = d.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
            float dx = limit(values[Matrix.MTRANS_X], width, getWidth());
            float dy = limit(values[Matrix.MTRANS_Y], height, getHeight());
            // Moving by the difference between the clamped and current offsets keeps the scale and
            // shifts only as far as the clamp needs.
            matrix.postTranslate(dx - values[Matrix.MTRANS_X], dy - values[Matrix.MTRANS_Y]);
        }
        setImageMatrix(matrix);
    }

    private static float limit(float trans, float content, float view) {
        if (content <= view) {
            return (view - content) / 2f;
        }
        // A larger picture keeps its offset between view - content and 0, so no gap shows at an
        // edge; e.g. view 1000, content 1500: 100 becomes 0 and -700 becomes -500.
        return Math.max(view - content, Math.min(0f, trans));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getZoom() > 1f && getParent() != null) {
            // While zoomed, stops the parent from taking the drag that pans the picture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
