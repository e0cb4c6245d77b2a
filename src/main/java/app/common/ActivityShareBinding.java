/*
 * One mutable holder for two layouts. The seven-argument constructor fills only the dialog's
 * views, and the empty one leaves every field null for the caller to assign the card's views.
 */
package app.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * The daily sign's view binding: the dialog (daily_sign_dialog) through the constructor, a plain
 * day card (daily_sign_item2) through the fields.
 */
public final class ActivityShareBinding {
    public View root;
    public TextView balance;
    public ImageView balanceIcon;
    public TextView description;
    public RecyclerView recyclerView;
    public TextView title;
    public ConstraintLayout titleLayout;
    /**
     * The card's fields stay null in a dialog-built instance, just as the dialog's fields stay
     * null in an empty-built one.
     */
    public TextView beans;
    public ImageView beansIcon;
    public MaterialCardView cardView;
    public ImageView clear;
    public TextView day;
    public View mask;

    public ActivityShareBinding() {
    }

    /**
     * Root is stored as a plain View but must be passed as a LinearLayout here.
     */
    public ActivityShareBinding(LinearLayout root, TextView balance, ImageView balanceIcon,
            TextView description, RecyclerView recyclerView, TextView title, ConstraintLayout titleLayout) {
        this.root = root;
        this.balance = balance;
        this.balanceIcon = balanceIcon;
        this.description = description;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleLayout = titleLayout;
    }
}
