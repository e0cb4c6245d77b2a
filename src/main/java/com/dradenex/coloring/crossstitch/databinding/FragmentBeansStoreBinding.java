/*
 * Inflates fragment_beans_store for a fragment and keeps the product list found by id; the root is
 * exposed both as a field and through getRoot.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of fragment_beans_store: the store's product list. */
public final class FragmentBeansStoreBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;

    private FragmentBeansStoreBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentBeansStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; when attachToParent is true it is added afterwards, and parent must then be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_beans_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBeansStoreBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
