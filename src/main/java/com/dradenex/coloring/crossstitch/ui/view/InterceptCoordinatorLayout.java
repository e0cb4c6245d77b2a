package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pixelart.InterceptListener;

import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;

/**
 * A CoordinatorLayout that intercepts all touches while its listener reports interceptTouchEvents
 * as true, and otherwise leaves the decision to CoordinatorLayout.
 */
public class InterceptCoordinatorLayout extends CoordinatorLayout {
    public InterceptListener listener;

    public InterceptCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        InterceptListener listener = this.listener;
        // The cast means any listener set here must be a PictureListActivity; any other
        // InterceptListener would cause a ClassCastException on the first touch.
        return listener != null && ((PictureListActivity) listener).interceptTouchEvents || super.onInterceptTouchEvent(e);
    }

    public void setListener(InterceptListener listener) {
        this.listener = listener;
    }
}
