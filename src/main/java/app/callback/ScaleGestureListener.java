/*
 * Handles pinch gestures for two kinds of view, chosen by type. Type 0 drives a DrawingView's own
 * pan and zoom, and any other value passes the scale factor on to a GestureCropImageView. For the
 * drawing view, onScaleBegin records the focus and hides the color picker, onScale pans and zooms
 * while keeping zoom within 0.5 to 6, and onScaleEnd clears the focus and animates back if the
 * canvas ended below its fitting scale.
 */
package app.callback;

import android.animation.ValueAnimator;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.b0_2;

import com.dradenex.coloring.editor.DrawingView;
import com.yalantis.ucrop.view.GestureCropImageView;

import android.animation.FloatArrayEvaluator;
import app.ui2.AnimatorCallback;

public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final View view;
    public int type;

    public ScaleGestureListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    public ScaleGestureListener(DrawingView view) {
        this(view, 0);
    }

    public ScaleGestureListener(GestureCropImageView view) {
        this(view, 1);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.type) {
            case 0:
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                DrawingView view = (DrawingView) this.view;
                if (view.isTap) {
                    // A pinch that drifts more than 20px from its start is no longer a tap
                    view.isTap = (((focusX - view.lastTouchX) * (focusX - view.lastTouchX)) + ((focusY - view.lastTouchY) * (focusY - view.lastTouchY))) < 400.0f;
                }
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                float f = view.zoom * scaleFactor;
                // A step that would leave 0.5..6 is dropped, yet returning true still consumes it:
                // zoom 5.9 × 1.05 = 6.195 is ignored and zoom stays 5.9. lastTouch is not updated,
                // so the next accepted step pans by the whole drift since the last one.
                if (f > 6.0f || f < 0.5d) {
                    return true;
                }
                int width = view.getWidth() / 2;
                int height = view.getWidth() / 2;
                // Pan first follows the focus drift, then scales with the zoom: panX 100 with a
                // +10 drift and factor 1.1 becomes 110 × 1.1 = 121.
                view.panX = (view.panX + focusX) - view.lastTouchX;
                view.panY = (view.panY + focusY) - view.lastTouchY;
                view.panX *= scaleFactor;
                view.panY *= scaleFactor;
                view.zoom *= scaleFactor;
                view.lastTouchX = focusX;
                view.lastTouchY = focusY;
                // requestRender asks the GL surface to draw a new frame with the updated pan and
                // zoom.
                view.requestRender();
                return true;
            default:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.view;
                gestureCropImageView.j(scaleGestureDetector.getScaleFactor(), gestureCropImageView.c0, gestureCropImageView.d0);
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.type) {
            case 0:
                DrawingView view = (DrawingView) this.view;
                view.isTap = true;
                view.lastTouchX = scaleGestureDetector.getFocusX();
                view.lastTouchY = scaleGestureDetector.getFocusY();
                // The color picker is hidden by zeroing its alpha and scale, and marked inactive.
                view.colorPickerView.setAlpha(0.0f);
                view.colorPickerView.setScaleX(0.0f);
                view.colorPickerView.setScaleY(0.0f);
                view.colorPickerActive = false;
                return true;
            default:
                return super.onScaleBegin(scaleGestureDetector);
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        float minZoom;
        switch (this.type) {
            case 0:
                DrawingView view = (DrawingView) this.view;
                view.isTap = false;
                // NaN clears the tracked focus so no stale point carries into the next gesture.
                view.lastTouchX = Float.NaN;
                view.lastTouchY = Float.NaN;
                super.onScaleEnd(scaleGestureDetector);
                // The fitting scale is min(1, height / width): 1080 × 1920 gives 1 and 1920 × 1080
                // gives 0.5625; an unmeasured view falls back to 1 to avoid dividing by zero.
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    minZoom = 1.0f;
                } else {
                    minZoom = Math.min(1.0f, (float) view.getHeight() / view.getWidth());
                }
                // Animate back to the base position when zoomed out below the fitting scale
                if (view.zoom < minZoom) {
                    // gesturesLocked is set for the 300 ms animation, which interpolates (panX,
                    // panY, zoom) toward (panBaseX, panBaseY, minZoom); the attached listeners
                    // handle each update and the end.
                    view.gesturesLocked = true;
                    ValueAnimator duration = ValueAnimator.ofObject(new FloatArrayEvaluator(), new float[]{view.panX, view.panY, view.zoom}, new float[]{view.panBaseX, view.panBaseY, minZoom}).setDuration(300L);
                    duration.setInterpolator(new AccelerateDecelerateInterpolator());
                    duration.addUpdateListener(new b0_2(view, 2));
                    duration.addListener(new AnimatorCallback(view, 4));
                    duration.start();
                    return;
                }
                return;
            default:
                super.onScaleEnd(scaleGestureDetector);
                return;
        }
    }
}
