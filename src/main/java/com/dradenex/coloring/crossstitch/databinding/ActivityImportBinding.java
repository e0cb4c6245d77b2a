/*
 * Inflates activity_import and keeps its toolbar and the content container found by id; the root
 * stays private and is reached only through getRoot.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of activity_import: the local pictures screen's toolbar and the container of its fragment. */
public final class ActivityImportBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final View content;

    private ActivityImportBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // content is typed as a plain View; findViewById returns null here if the layout has no
        // view with this id.
        this.content = rootView.findViewById(R.id.content);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityImportBinding inflate(LayoutInflater inflater) {
        return new ActivityImportBinding(inflater.inflate(R.layout.activity_import, null, false));
    }
}
