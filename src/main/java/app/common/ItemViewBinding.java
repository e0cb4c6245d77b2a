package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dradenex.coloring.crossstitch.R;

/**
 * The small dialogs' shared view binding: {@link #inflate} gives the picture page of the tip,
 * stitch-guide and recent-work dialogs (dialog_item_view); kind 9 is the finish dialog's offer
 * (dialog_finish).
 */
public final class ItemViewBinding {
    public final int kind;
    public final LinearLayout root;
    public Object imageView;
    public Object title;
    public Object message;
    public Object button;
    public Object recyclerView;
    public Object image;
    public Object countdownView;
    public Object clickView;
    public Object priceView;

    /** The finish dialog: the countdown on add_coins, cancel, and the price. */
    public ItemViewBinding(LinearLayout root, Object addCoins, Object cancel, Object price, int kind) {
        this.root = root;
        this.kind = kind;
        // add_coins fills both image and countdownView, so either field reaches the same view. The
        // picture-page fields stay null.
        image = addCoins;
        countdownView = addCoins;
        clickView = cancel;
        priceView = price;
    }

    /**
     * Always kind 0. Any id missing from dialog_item_view leaves its field null.
     */
    private ItemViewBinding(LinearLayout root) {
        this.root = root;
        this.kind = 0;
        imageView = root.findViewById(R.id.image_view);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        button = root.findViewById(R.id.button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root and its parent layout params
        // are not applied.
        return new ItemViewBinding((LinearLayout) inflater.inflate(R.layout.dialog_item_view, null, false));
    }

    public View getRoot() {
        return root;
    }
}
