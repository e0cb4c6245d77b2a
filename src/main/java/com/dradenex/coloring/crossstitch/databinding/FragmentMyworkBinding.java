/*
 * Inflates fragment_mywork and keeps the work grid, its container and the empty state with its
 * image and text. bindObserver in MyWorkBinder reads listContainer's width and list's adapter to
 * decide whether to bind, so a zero width or an adapter already set makes it skip.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

/** View binding of fragment_mywork as My works uses it: the work grid and its empty state. */
public final class FragmentMyworkBinding {
    public final LinearLayoutCompat listContainer;
    public final RecyclerView list;
    public final LinearLayout emptyView;
    public final ImageView emptyImage;
    public final TextView emptyText;

    private FragmentMyworkBinding(View root) {
        // The root itself is the list container and must be a LinearLayoutCompat, or this cast
        // fails.
        listContainer = (LinearLayoutCompat) root;
        list = root.findViewById(R.id.img_list);
        // emptyView is found by the id no_stitch, not by an id named after the field.
        emptyView = root.findViewById(R.id.no_stitch);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyText = root.findViewById(R.id.emptyText);
    }

    public LinearLayoutCompat getRoot() {
        return listContainer;
    }

    public static FragmentMyworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mywork, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMyworkBinding(root);
    }
}
