/*
 * Zooms its picture with a pinch. The ScaleGestureDetector feeds zoom, which keeps the total scale
 * between 1 and MAX_SCALE and applies it through an image matrix seeded from the fitted layout. At
 * scale 1, and on every new drawable, the view returns to FIT_CENTER.
 */
package com.obvodor.foreclosure.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that zooms with two fingers, from its fitted size up to MAX_SCALE times.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted picture; 1 means FIT_CENTER is in effect.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return scale;
    }

    /**
     * Scales by factor around the point (x, y), within 1 and MAX_SCALE; back at 1 the picture is
     * fitted again.
     */
    public void zoom(float factor, float x, float y) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (next == 1f) {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // On the first step past 1 the matrix starts from the FIT_CENTER matrix, so zooming
        // continues from the fitted picture instead of its raw size.
        if (getScaleType() != ScaleType.MATRIX) {
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Scales by the ratio of the new total to the old one: at scale 2, a factor of 2 gives
        // next = min(3, 4) = 3 and a step of 1.5.
        zoomMatrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        setImageMatrix(zoomMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (getParent() != null) {
            // a zoomed picture keeps the finger from paging the pager
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Always consumes the event, so the detector keeps receiving the rest of the gesture.
        return true;
    }
}
