/*
 * Keeps one Matrix mapping the drawable onto the view. fitImage resets it to a centred fit
 * whenever the drawable or the view size changes. The scale detector multiplies it around the
 * pinch focus, and one-finger moves add translations to it. The field scale tracks zoom relative
 * to the fitted size, so the 1x to 5x limit counts from the fit, not from the image's pixel size.
 */
package com.eldenex.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for viewing a document image: the picture is fitted to the view and can be
 * zoomed with two fingers (1x to 5x) and moved with one.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f, MAX_SCALE = 5f;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // This recomputes the factor actually applied after clamping. For example, at
                // scale 4.5 a pinch factor of 1.5 would give 6.75, which clamps to 5, so the
                // matrix is scaled by 5 / 4.5 ≈ 1.11.
                factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // When src is set in XML, ImageView calls this from its own constructor, before this
        // class's fields exist. fitImage returns early then because the view has no size yet, and
        // onSizeChanged fits the image later.
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    //Centre the picture and fit it inside the view
    private void fitImage() {
        Drawable drawable = getDrawable();
        // A drawable without an intrinsic size, such as a plain colour, leaves the matrix
        // unchanged.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2);
        // Any refit, after a new image or a size change, drops the pinch zoom.
        scale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch and while two fingers are down, so the two
                // gestures don't fight over the matrix.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, the other becomes the pan anchor so the image doesn't
                // jump. If pointer 0 lifts, pointer 1's position is taken; otherwise pointer 0's
                // is.
                last.set(event.getX(event.getActionIndex() == 0 ? 1 : 0), event.getY(event.getActionIndex() == 0 ? 1 : 0));
                break;
        }
        return true;
    }
}
