/*
 * A OrientationAwareRecyclerView subclass whose scroll-to-position overrides call straight through
 * to RecyclerView and whose getSnapHelper returns null.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import app.pixelart.BaseStitchItemDecoration;
import pixelart.SnapListener;

public class GravitySnapRecyclerView extends OrientationAwareRecyclerView {
    @Override
    public final void scrollToPosition(int newState) {
        super.scrollToPosition(newState);
    }

    @Override
    public final void smoothScrollToPosition(int state) {
        super.smoothScrollToPosition(state);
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
