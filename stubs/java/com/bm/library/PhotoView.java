/* Stand-in for the PhotoView library, which no registry serves: an ImageView that enable() lets the user pinch to zoom, from 1x to 4x. */
package com.bm.library;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch only, with no panning or double-tap, unlike the library.
 */
public class PhotoView extends ImageView {

    private ScaleGestureDetector zoom;

    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
        zoom = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoom != null) {
            zoom.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
