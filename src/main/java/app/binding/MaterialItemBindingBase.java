/*
 * Base holder for an item card built on databind.BindingBase rather than r2.m_2. It stores final
 * references to the title, detail, icon, badge and action button views, plus five span and string
 * variables. It declares setters that a subclass must implement.
 */
package app.binding;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialItemBindingBase extends databind.BindingBase {
    public static final int ZERO;

    // views
    public final TextView titleView;
    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextView detailView;
    public final ImageView badgeView;
    // variables
    public Spannable detailSpan;
    public Spannable titleSpan;
    public String title;
    public String buttonText;
    public Spannable subtitleSpan;

    static {
        ZERO = 0;
    }

    public MaterialItemBindingBase(View root, TextView titleView, MaterialButton actionButton, ImageView iconView, TextView detailView, ImageView badgeView) {
        super(null, root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.detailView = detailView;
        this.badgeView = badgeView;
    }

    public abstract void setButtonText(String newButtonText);

    /**
     * Takes a SpannableStringBuilder while the matching field is typed Spannable;
     * SpannableStringBuilder implements Spannable, so an implementation can store the argument
     * directly.
     */
    public abstract void setDetailSpan(SpannableStringBuilder newDetailSpan);

    public abstract void setTitleSpan(Spannable newTitleSpan);

    public abstract void setTitle(String newTitle);
}
