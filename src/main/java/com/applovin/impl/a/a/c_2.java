package com.applovin.impl.a.a;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dradenex.coloring.colorpicker.CustomPaletteFragment;
import com.dradenex.coloring.crossstitch.activity.CategoryActivity;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.ColoringViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;

import app.callback.RecentWorkDialog;
import app.ui2.PaletteEntry;
import app.subscribe.BeanViewHolder;
import app.subscribe.GiftViewHolder;
import app.subscribe.SubViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The app's click listeners, merged into one class by the release build; {@code kind} picks what a
 * click does with {@code target}. 3 and 16 are the editor's (custom palette back, recent works' new work);
 * 6 closes the finish dialog, 8 and 9 show the booster dialogs' rewarded video; 13 and 14 buy the store
 * row's product, 15 opens the subscription screen.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The custom palette screen's back button: the balls' colours become the edited
                // palette's, which is saved, and the palette list shows again.
                CustomPaletteFragment fragment = (CustomPaletteFragment) target;
                ColoringViewModel model = fragment.getViewModel();
                PaletteEntry edited = (PaletteEntry) model.selectedItem.getValue();
                List<PaletteEntry> items = new ArrayList<>((List<PaletteEntry>) model.items.getValue());
                if (edited != null && model.selectedIndex < items.size()) {
                    for (int i = 0; i < edited.colors.length && i < fragment.ballViews.length; i++) {
                        edited.colors[i] = fragment.ballViews[i].getMainColor();
                    }
                    items.set(model.selectedIndex, edited);
                    model.items.setValue(items);
                    model.launchJob();
                }
                model.selectedItem.setValue(null);
                break;
            }
            case 16: {
                // The recent works dialog's "new": a new work of the same template.
                RecentWorkDialog dialog = (RecentWorkDialog) target;
                dialog.startActivity(new Intent(dialog.requireContext(), ColoringActivity.class).putExtra("name", dialog.workName));
                dialog.dismiss();
                break;
            }
            case 4:
                // The category screen's up arrow.
                ((CategoryActivity) target).finish();
                break;
            case 6:
                // The finish dialog's cancel.
                ((app.dialogs.FinishDialog) target).dismiss();
                break;
            case 8:
            case 9: {
                // The 3x3 painting (8) and protect-thread (9) dialogs' video button: with a
                // rewarded ad loaded, the ad shows and its reward grants the booster.
                androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) target;
                if (app.ads.AdManager.getApp().isRewardedAdLoaded()) {
                    app.ads.AdManager.getApp().showRewardedAd(dialog.requireActivity(), null,
                            new app.callback.ActivityResultHandler(dialog, kind == 8 ? 18 : 20));
                    dialog.dismiss();
                }
                break;
            }
            case 10:
                // The unlock dialog's cancel.
                ((AlertDialog) ((Ref.ObjectRef) target).element).dismiss();
                break;
            case 11: {
                // The unlock dialog's subscription offer.
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), SubscribeActivity.class));
                break;
            }
            case 12:
                // The imported pictures' add button: pick a photo to crop.
                ((UserPicturesFragment) target).getImagePicker().pick();
                break;
            case 13: {
                GiftViewHolder holder = (GiftViewHolder) target;
                holder.viewModel.repository.purchase(holder.activity, holder.binding.titleText);
                break;
            }
            case 14: {
                BeanViewHolder holder = (BeanViewHolder) target;
                holder.viewModel.repository.purchase(holder.activity, holder.binding.text);
                break;
            }
            case 15: {
                SubViewHolder holder = (SubViewHolder) target;
                holder.activity.startActivity(new Intent(holder.activity, SubscribeActivity.class));
                break;
            }
            default:
                break;
        }
    }
}
