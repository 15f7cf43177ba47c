/*
 * An image view that zooms itself around the pinch focus through view scale properties, not the
 * image matrix. Every touch goes to a ScaleGestureDetector, whose callback keeps one running scale
 * clamped between 1 and MAX_SCALE.
 */
package com.app.status.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that zooms with a pinch, between its own size and four times it.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;

    public float scale = 1f;
    public final ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Multiplies the running scale by this step's factor and then clamps it; for
                // example 1.5 × 4 = 6 becomes 4, and 0.8 × 1 becomes 1.
                scale = Math.max(1f, Math.min(scale * gesture.getScaleFactor(), MAX_SCALE));
                // The pivot follows the fingers' focus, so the zoom centres on the pinch.
                setPivotX(gesture.getFocusX());
                setPivotY(gesture.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Consumes every event without calling super, so the view receives the rest of each
        // gesture and no click or long-click handling runs.
        return true;
    }
}
