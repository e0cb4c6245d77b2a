package app.common;

import android.view.View;

/**
 * The dialogs' shared view binding (one class serves several layouts, {@code kind} says which):
 * kind 5 a daily-sign card with a picture (daily_sign_item3), kind 8 the game settings
 * (setting_dialog).
 */
public final class TransactionItemBinding {
    public final int kind;
    public final View root;
    public Object card;
    public Object cardView;
    public Object clear;
    public Object day;
    public Object mask;
    public Object fillAnimLine;
    public Object fillSwitch;
    public Object navBtn;
    public Object soundLine;
    public Object soundSwitch;

    /**
     * Arguments a to e fill one group of five fields in the order given; which group depends on
     * kind.
     */
    public TransactionItemBinding(View root, Object a, Object b, Object c, Object d, Object e, int kind) {
        this.root = root;
        this.kind = kind;
        // Kind 5 fills the daily-sign fields, and every other kind fills the settings fields, so
        // the other group stays null.
        if (kind == 5) {
            card = a;
            cardView = b;
            clear = c;
            day = d;
            mask = e;
        } else {
            fillAnimLine = a;
            fillSwitch = b;
            navBtn = c;
            soundLine = d;
            soundSwitch = e;
        }
    }

    public View getRoot() {
        return root;
    }
}
