/*
 * Inflates fragment_category_layout and keeps the group list and the empty-state view; the caller
 * decides which of the two is visible.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of fragment_category_layout: a category's group list and the text shown when it is empty. */
public final class FragmentCategoryLayoutBinding implements ViewBinding {
    private final View rootView;
    /**
     * mainView is the same object as rootView, exposed publicly while rootView stays private
     * behind getRoot.
     */
    public final View mainView;
    public final RecyclerView recyclerView;
    public final View emptyView;

    private FragmentCategoryLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.mainView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCategoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; the root is added only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_category_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentCategoryLayoutBinding(root);
    }
}
