package com.dradenex.coloring.crossstitch.ui.view;

import app.pixelart.BaseStitchItemDecoration;
import pixelart.SnapListener;

/**
 * Both overrides only forward to the superclass. Touch interception comes from
 * OrientationAwareRecyclerView.
 */
public class GravitySnapRecyclerView extends OrientationAwareRecyclerView {
    @Override
    public final void f0(int newState) {
        super.f0(newState);
    }

    @Override
    public final void h0(int state) {
        super.h0(state);
    }

    public int getCurrentSnappedPosition() {
        throw null;
    }

    public BaseStitchItemDecoration getSnapHelper() {
        return null;
    }

    public void setSnapListener(SnapListener listener) {
        throw null;
    }
}
