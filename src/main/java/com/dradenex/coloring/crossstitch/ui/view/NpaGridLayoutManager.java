package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.l2_2;

public class NpaGridLayoutManager extends GridLayoutManager {
    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NpaGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public final boolean J0() {
        return false;
    }

    /**
     * An IndexOutOfBoundsException from the superclass layout pass is swallowed. That pass ends
     * early instead of crashing, and other exceptions still propagate.
     */
    @Override
    public final void k0(g2_2 recycler, l2_2 state) {
        try {
            super.k0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
