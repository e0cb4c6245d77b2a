/*
 * Dialog fragment built on the dialog_finish layout. It shows a countdown text for 5, a price of
 * 200 plus the beans string, and an add-coins view with its own click listener. onCreateDialog
 * binds the three required views, builds a dimmed AlertDialog2, attaches a ShowListener and shows
 * it. A RewardedInterstitialAd may be passed in at construction, and binding is cleared when the
 * view is destroyed.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.common.ItemViewBinding;
import app.session.LayoutInflaters;
import app.format.NumberFormatter;
import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FinishDialog extends HiltBaseFragment {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    public ItemViewBinding binding;
    public DialogInterface.OnCancelListener cancelListener;
    public OnUserEarnedRewardListener rewardListener;
    /**
     * Final and taken from the constructor. The no-argument constructor, which is the one used
     * when a fragment is recreated, leaves it null.
     */
    public final RewardedInterstitialAd rewardedAd;

    public FinishDialog() {
        this(null);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_finish, null, false);
        // i follows the id being looked up, so the exception names the first missing view.
        int i = R.id.add_coins;
        TextView addCoinsView = (TextView) ViewBindingUtils.findChildViewById(R.id.add_coins, inflate);
        if (addCoinsView != null) {
            i = R.id.cancel;
            TextView cancelView = (TextView) ViewBindingUtils.findChildViewById(R.id.cancel, inflate);
            if (cancelView != null) {
                i = R.id.price;
                TextView priceView = (TextView) ViewBindingUtils.findChildViewById(R.id.price, inflate);
                if (priceView != null) {
                    this.binding = new ItemViewBinding((LinearLayout) inflate, addCoinsView, cancelView, priceView, 9);
                    ((TextView) this.binding.clickView).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 6));
                    // Before this line, a click listener is attached through binding.clickView
                    // without a null check; this is safe because binding was assigned just above.
                    ItemViewBinding itemViewBinding = this.binding;
                    Intrinsics.checkNotNull(itemViewBinding);
                    TextView textView = (TextView) itemViewBinding.countdownView;
                    String string = getString(R.string.video_starting_in);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Formats the localized template with a single argument 5; Arrays.copyOf only
                    // builds the one-element varargs array.
                    textView.setText(String.format(string, Arrays.copyOf(new Object[]{5}, 1)));
                    // The price text joins the formatted 200 directly with the beans string; no
                    // separator is added here.
                    ItemViewBinding itemViewBinding2 = this.binding;
                    Intrinsics.checkNotNull(itemViewBinding2);
                    ((TextView) itemViewBinding2.priceView).setText(NumberFormatter.format(200) + getString(R.string.beans));
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                    ItemViewBinding itemViewBinding3 = this.binding;
                    Intrinsics.checkNotNull(itemViewBinding3);
                    alertDialogBuilder.setView(itemViewBinding3.getRoot());
                    AlertDialog2 create = alertDialogBuilder.create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    WindowManager.LayoutParams layoutParamsOf = LayoutInflaters.layoutParamsOf(create);
                    // Assigning 2 (FLAG_DIM_BEHIND) replaces any other flags; the background dims
                    // to 0.9.
                    layoutParamsOf.flags = 2;
                    layoutParamsOf.dimAmount = 0.9f;
                    Window window = create.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setAttributes(layoutParamsOf);
                    // The show listener is attached before show() so that it fires for this
                    // showing.
                    create.setOnShowListener(new ShowListener(this, 0));
                    create.show();
                    return create;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String str) {
        // A failing standard show is caught, and this fragment and tag go to a fallback built on
        // the same manager.
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        try {
            super.show(fragmentManager, str);
        } catch (Exception unused) {
            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager);
            backStackRecord.h(0, this, str, 1);
            backStackRecord.e(true);
        }
    }

    public FinishDialog(RewardedInterstitialAd rewardedInterstitialAd) {
        // Stores the ad given by the caller; null is accepted.
        super(2);
        this.rewardedAd = rewardedInterstitialAd;
    }
}
