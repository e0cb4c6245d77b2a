/*
 * Holds the dialog's views exactly as its caller passes them in. It finds nothing by id and checks
 * nothing for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dradenex.coloring.crossstitch.ui.view.CategoryImageView;

/** View binding of unlock_category_layout: the unlock-a-group dialog's views, found by UnlockDialogFragment. */
public final class UnlockCategoryBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView addCoins;
    public final LottieAnimationView animationView;
    public final TextView balance;
    public final ImageView blueBotton;
    public final TextView cancel;
    public final TextView categoryName;
    public final CategoryImageView img;
    public final TextView pictureNum;
    public final TextView price;
    public final LinearLayout priceButton;
    public final ImageView priceIcon;
    public final LinearLayout sub;
    public final TextView totalCoins;

    /**
     * Argument order is the only thing matching views to fields. Six parameters are TextViews, so
     * swapping two of them still compiles and silently mislabels views such as balance and price.
     */
    public UnlockCategoryBinding(FrameLayout root, ImageView addCoins, LottieAnimationView animationView, TextView balance,
            ImageView blueBotton, TextView cancel, TextView categoryName, CategoryImageView img, TextView pictureNum,
            TextView price, LinearLayout priceButton, ImageView priceIcon, LinearLayout sub, TextView totalCoins) {
        this.root = root;
        this.addCoins = addCoins;
        this.animationView = animationView;
        this.balance = balance;
        this.blueBotton = blueBotton;
        this.cancel = cancel;
        this.categoryName = categoryName;
        this.img = img;
        this.pictureNum = pictureNum;
        this.price = price;
        this.priceButton = priceButton;
        this.priceIcon = priceIcon;
        this.sub = sub;
        this.totalCoins = totalCoins;
    }

    /**
     * Gives the FrameLayout root as a plain View, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
