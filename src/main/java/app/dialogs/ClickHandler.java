/*
 * Click listener shared by the two mode cards of an AutoMoveDialog; kind picks the behaviour. Kind
 * 0 switches to mode 0 through the dialog's ModeSwitcher callback. Any other kind selects the
 * second card. That selection is granted directly to VIP users or when the stored never-auto-pan
 * flag is set, and otherwise only after a rewarded ad. Every successful path ends by dismissing
 * the dialog.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.card.MaterialCardView;

import app.ads.AdManager;
import app.binding.CardViews;
import app.callback.ActivityResultHandler;
import app.callbacks.ModeSwitcher;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AutoMoveDialog owner;

    public ClickHandler(AutoMoveDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = AutoMoveDialog.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CardViews cardViews = owner.binding;
                Intrinsics.checkNotNull(cardViews);
                // Acts only while the second card is unchecked; otherwise the click does nothing.
                if (!((MaterialCardView) cardViews.secondCardRef).isChecked()) {
                    ModeSwitcher listener = owner.getCallback();
                    // With no callback attached, the cards keep their state and the dialog stays
                    // open.
                    if (listener != null) {
                        CardViews cardViews2 = owner.binding;
                        Intrinsics.checkNotNull(cardViews2);
                        ((MaterialCardView) cardViews2.secondCardRef).setChecked(false);
                        // The cards are toggled before setMode(0) runs, so the UI already shows
                        // the first card when the callback fires.
                        CardViews cardViews3 = owner.binding;
                        Intrinsics.checkNotNull(cardViews3);
                        ((MaterialCardView) cardViews3.cardRef).setChecked(true);
                        listener.setMode(0);
                        owner.dismissInternal(false, false);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int i2 = AutoMoveDialog.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CardViews cardViews4 = owner.binding;
                Intrinsics.checkNotNull(cardViews4);
                // Clicks are ignored while the first card is checked.
                if (!((MaterialCardView) cardViews4.cardRef).isChecked()) {
                    // VIP status or the never-auto-pan flag skips the ad. The flag is cleared both
                    // in memory and in the "cross_stitch" preferences, so it is consumed once.
                    // commit writes synchronously before the card is selected.
                    if (KnittingApp.isVip || owner.neverUseAutoPan) {
                        if (owner.neverUseAutoPan) {
                            owner.neverUseAutoPan = false;
                            Context requireContext = owner.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity(...)");
                            SharedPreferences prefs = requireContext.getSharedPreferences("cross_stitch", 0);
                            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("never_use_auto_pan_canvas", false);
                            editor.commit();
                        }
                        owner.selectSecondCard();
                        owner.dismissInternal(false, false);
                        return;
                    }
                    // Non-VIP users need a loaded rewarded ad. The dialog is dismissed right after
                    // showing the ad, and the ActivityResultHandler built with code 19 receives
                    // the result.
                    if (AdManager.getApp().isRewardedAdLoaded()) {
                        KnittingApp app = AdManager.getApp();
                        FragmentActivity requireActivity = owner.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        app.showRewardedAd(requireActivity, null, new ActivityResultHandler(owner, 19));
                        owner.dismissInternal(false, false);
                    } else {
                        // No ad ready: a short toast (0 is LENGTH_SHORT) appears and the dialog
                        // stays open, so the user can tap again.
                        Toast.makeText(owner.requireActivity(), R.string.ad_loading, 0).show();
                    }
                }
                return;
            }
        }
    }
}
