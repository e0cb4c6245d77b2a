/*
 * Inflates activity_beans_store and looks up its toolbar and product list once by id, so callers
 * use the public fields and getRoot instead of searching the tree again.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of activity_beans_store: the store screen's toolbar and product list. */
public final class ActivityBeansStoreBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityBeansStoreBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Inflated with a null parent, so the root gets no layout params until something attaches it;
     * an id missing from the layout leaves its field null.
     */
    public static ActivityBeansStoreBinding inflate(LayoutInflater inflater) {
        return new ActivityBeansStoreBinding(inflater.inflate(R.layout.activity_beans_store, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
