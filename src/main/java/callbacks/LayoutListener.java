package callbacks;

import android.view.ViewTreeObserver;

import com.dradenex.coloring.editor.ColoringActivity;

/** Layout listeners of the editor; kind 4: once the drawing view is laid out, draws it at its size. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColoringActivity activity;
    public final int kind;

    public LayoutListener(ColoringActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        activity.drawingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.drawingView.requestRender();
    }
}
