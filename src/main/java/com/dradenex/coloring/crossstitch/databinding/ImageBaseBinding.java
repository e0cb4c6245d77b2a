/*
 * Inflates image_base and keeps the imported pictures' grid, the view shown when it is empty, and
 * the add button; the root stays private behind getRoot.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of image_base: the imported pictures' grid, the view shown when it is empty, and the add button. */
public final class ImageBaseBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView list;
    public final View emptyView;
    public final FloatingActionButton addButton;

    private ImageBaseBinding(View rootView) {
        this.rootView = rootView;
        this.list = rootView.findViewById(R.id.list);
        // addButton is assigned as a FloatingActionButton, so the view with this id must be one,
        // or the assignment throws a ClassCastException at inflate time.
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.addButton = rootView.findViewById(R.id.add_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent and is added only when attachToParent is true.
        View root = inflater.inflate(R.layout.image_base, parent, false);
        if (attachToParent) parent.addView(root);
        return new ImageBaseBinding(root);
    }
}
