package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

import com.dradenex.coloring.editor.DrawingView;

/** The editor's pinch snap-back (kind 2): each animated {panX, panY, zoom} is put on the drawing view. */
public final class b0_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final int kind;

    public b0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DrawingView view = (DrawingView) target;
        // The animated value must be a float[3] in panX, panY, zoom order.
        float[] values = (float[]) animation.getAnimatedValue();
        view.panX = values[0];
        view.panY = values[1];
        view.zoom = values[2];
        // A render is requested only after all three values are set.
        view.requestRender();
    }
}
