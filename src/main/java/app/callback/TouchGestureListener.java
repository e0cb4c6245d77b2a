/*
 * Routes gestures to one of three kinds of target, chosen by the integer mode stored at
 * construction. Mode 2 casts the target to a crop image view, zooming on double tap and panning on
 * scroll. Mode 1 casts it to a touch target, forwarding long presses and refusing flings. Mode 0
 * casts it to a drawing view and opens its color picker on long press; other events and modes use
 * the base listener's defaults.
 */
package app.callback;

import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dradenex.coloring.editor.DrawingView;
import com.yalantis.ucrop.view.GestureCropImageView;

import touch.TouchTarget;
import zoom.ZoomRunnable;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    /**
     * Mode selector read on every event; it is public and mutable, so changing it switches later
     * gestures to another branch and another cast of the target.
     */
    public int i;

    public TouchGestureListener (GestureCropImageView target){
        // A crop view always gets mode 2.
        this (target, 2);
    }
    public TouchGestureListener (Object target, int t)
    { i = t; this.target = target;}

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (i){
            case 2:
                GestureCropImageView gcview = ((GestureCropImageView) target);
                float targetScale = gcview.getDoubleTapTargetScale();
                float x = e.getX();
                float y = e.getY();

                // Clamp the zoom, e.g. a double-tap scale of 5 with a maximum of 3 zooms to 3.
                if (targetScale > gcview.getMaxScale()) {
                    targetScale = gcview.getMaxScale();
                }

                float currentScale = gcview.getCurrentScale();
                // The runnable gets the start scale and the delta, e.g. current 1 and target 3
                // give 2, anchored at the tap point.
                gcview.post(gcview.Q = new ZoomRunnable(gcview, currentScale, targetScale - currentScale, x, y));
                return super.onDoubleTap(e);
            default: return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (i){
            case 2:
                GestureCropImageView gcview = ((GestureCropImageView)target);
                // Scroll distances are old minus new position, so negating them moves the image
                // with the finger.
                gcview.f (-distanceX, -distanceY);return true;
            default: return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (i){
            case 1:
                // Flings are not consumed for this target
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        switch (i){
            case 1:
                TouchTarget t = ((TouchTarget)target);
                View.OnLongClickListener listener = t.longClickListener;
                if (listener != null) {
                    listener.onLongClick(t.view);
                }
                break;
            case 0:
                super.onLongPress(e);
                DrawingView dv = ((DrawingView) target) ;
                // The flag is set, and the picker updated below, even when the picker view is
                // null.
                dv.colorPickerActive = true;
                if (dv.colorPickerView != null) {
                    dv.colorPickerView.setAlpha(1);
                    // Both axes grow from 0 to 1 over 300 ms, so the picker pops open from its
                    // pivot.
                    ObjectAnimator va = ObjectAnimator.ofFloat(dv.colorPickerView, "scaleX", 0f, 1f);
                    va.setDuration(300);
                    va.setInterpolator(new AccelerateDecelerateInterpolator());
                    va.start();
                    ObjectAnimator v = ObjectAnimator.ofFloat(dv.colorPickerView, "scaleY", 0f, 1f);
                    v.setDuration(300);
                    v.setInterpolator(new AccelerateDecelerateInterpolator());
                    v.start();
                }
                dv.updateColorPicker(e);
                break;
            default: super.onLongPress(e);
        }
    }
}
