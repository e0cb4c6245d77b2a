/*
 * Holds the views of one filter row. They are all passed in already found rather than looked up
 * here, so whoever builds the binding must match each view to its parameter.
 */
package app.export;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of filter_item: the card, the look's icon, its lock mark, the clickable row and the title. */
public final class FilterItemBinding implements ViewBinding {
    /**
     * getRoot returns this outer card, not cardView, so it is the view a caller attaches to a
     * parent list.
     */
    public final MaterialCardView rootView;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ImageView lockView;
    public final LinearLayout itemLayout;
    public final TextView titleView;

    public FilterItemBinding(MaterialCardView rootView, MaterialCardView cardView, ImageView iconView,
            ImageView lockView, LinearLayout itemLayout, TextView titleView, int kind) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.lockView = lockView;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
