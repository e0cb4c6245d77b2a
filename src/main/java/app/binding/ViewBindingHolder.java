package app.binding;

import android.view.View;

/** Views of a small row found by id (the share_media_item row): its root and three child slots. */
public final class ViewBindingHolder {
    public final View rootView;
    /**
     * The three slots are untyped; callers cast each to the view type its id holds.
     */
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final int kind;

    public ViewBindingHolder(View rootView, Object secondView, Object thirdView, Object fourthView, int kind) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public View getRoot() {
        return rootView;
    }
}
