/*
 * Pinch-zoom and drag-pan for an image. A ScaleGestureDetector turns pinches into a zoom kept
 * between 1 and maxZoom, applied to a private Matrix around the pinch focus; one-finger drags
 * translate that same matrix while zoomed. The first pinch copies the matrix the fitted scale type
 * draws with and switches to MATRIX, and reaching 1 again restores the saved scale type.
 * onTouchEvent feeds each event to the detector first, then tracks the last finger position so
 * pans move by deltas.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with two fingers (from the fitted size up to maxZoom) and pans with one
 * finger while zoomed. Zooming back to the fitted size restores the layout's scale type.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Accumulated zoom and pan; pushed to the view only while scale is above 1.
     */
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Scale type in use before zooming began, put back when the zoom returns to 1.
     */
    private ScaleType fittedScaleType;
    private float maxZoom = 3f;
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scale == 1f) {
                    // Start from the matrix the fitted scale type draws with.
                    fittedScaleType = getScaleType();
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Example: scale 2.5, factor 1.5 and maxZoom 3 give 3.75, clamped to 3; a pinch-in
                // below fitted size clamps to 1.
                float newScale = Math.max(1f, Math.min(maxZoom, scale * detector.getScaleFactor()));
                // Scaling by the ratio keeps the matrix's total zoom equal to newScale, e.g. going
                // from 2 to 3 multiplies by 1.5 about the focus point.
                matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
                scale = newScale;
                // At exactly 1 any pan offset is dropped, because the restored scale type
                // recomputes its own matrix.
                if (scale == 1f) {
                    setScaleType(fittedScaleType);
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /**
     * A value at or below 1 makes every pinch clamp to 1, so the view never zooms.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, last jumps to the finger that stays, so the next
                // move does not pan by the gap between fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                // Updated even when not panning, so a drag that follows a pinch starts from the
                // current point.
                last.set(event.getX(), event.getY());
                break;
        }
        return true;
    }
}
