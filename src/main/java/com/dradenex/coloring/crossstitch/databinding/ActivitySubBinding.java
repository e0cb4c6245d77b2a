/*
 * Inflates activity_sub and resolves its eleven child views once by id into public final fields:
 * the toolbar and collapsing layout, the title and message, the monthly and yearly plan views with
 * their price texts, and the subscribe, restore and manage controls.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding of activity_sub: the subscription screen's plans, prices and buttons. */
public final class ActivitySubBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolBar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView titleText;
    public final TextView messageText;
    /**
     * The plan views and the three controls are typed as View, so without a cast only View methods
     * such as click listeners, visibility and selection are available.
     */
    public final View monthly;
    public final TextView monthlyPrice;
    public final View yearly;
    public final TextView yearlyPrice;
    public final View subscribeButton;
    public final View restoreButton;
    public final View subManage;

    /**
     * Each lookup searches the whole tree below root; an id absent from the layout leaves that
     * field null rather than failing here.
     */
    private ActivitySubBinding(View root) {
        this.root = root;
        this.toolBar = root.findViewById(R.id.tool_bar);
        this.toolbarLayout = root.findViewById(R.id.toolbar_layout);
        this.titleText = root.findViewById(R.id.title_text);
        this.messageText = root.findViewById(R.id.message_text);
        this.monthly = root.findViewById(R.id.monthly);
        this.monthlyPrice = root.findViewById(R.id.monthly_price);
        this.yearly = root.findViewById(R.id.yearly);
        this.yearlyPrice = root.findViewById(R.id.yearly_price);
        this.subscribeButton = root.findViewById(R.id.subscribe_button);
        this.restoreButton = root.findViewById(R.id.restore_button);
        this.subManage = root.findViewById(R.id.sub_manage);
    }

    /**
     * Inflated with a null parent, so the root has no layout params until the caller attaches it.
     */
    public static ActivitySubBinding inflate(LayoutInflater inflater) {
        return new ActivitySubBinding(inflater.inflate(R.layout.activity_sub, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
