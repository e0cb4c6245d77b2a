/*
 * Inflates activity_share1 and keeps its toolbar, preview image, share list and banner container;
 * it does not implement ViewBinding, so getRoot returns the CoordinatorLayout type directly rather
 * than a View.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

/** View binding of activity_share1: the finished image, its share targets and the banner slot. */
public final class ActivityShare1Binding {
    public final CoordinatorLayout mainContent;
    public final Toolbar toolBar;
    public final ImageView preview;
    public final RecyclerView listView;
    public final FrameLayout adViewContainer;

    private ActivityShare1Binding(View root) {
        // The cast needs the layout's root element to be a CoordinatorLayout; any other root fails
        // here with a ClassCastException as soon as inflate runs.
        mainContent = (CoordinatorLayout) root;
        toolBar = root.findViewById(R.id.tool_bar);
        preview = root.findViewById(R.id.preview);
        listView = root.findViewById(R.id.list_view);
        adViewContainer = root.findViewById(R.id.ad_view_container);
    }

    public CoordinatorLayout getRoot() {
        return mainContent;
    }

    /**
     * Inflated without a parent; the caller must attach the root.
     */
    public static ActivityShare1Binding inflate(LayoutInflater inflater) {
        return new ActivityShare1Binding(inflater.inflate(R.layout.activity_share1, null, false));
    }
}
