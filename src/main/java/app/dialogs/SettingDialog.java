/*
 * A settings dialog fragment with three switches. onCreateDialog inflates setting_dialog, requires
 * each child view and builds the binding. It attaches a SettingsCheckListener to each switch, with
 * 0 for the sound switch, 1 for the fill switch and 2 for nav_btn. It then sets each switch from a
 * boolean obtained for the keys fill_effect, sound_effect and hide_blue_btn. The dialog gets a
 * close button and a strong dim behind it and is shown before it is returned. onDestroyView clears
 * the binding.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.dradenex.coloring.crossstitch.R;
import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.common.TransactionItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.session.LayoutInflaters;
import app.share.DialogActionListener;
import viewutils.ViewBindingUtils;

public final class SettingDialog extends HiltBaseFragment {
    public static final int DEFAULT_ID = 0;

    public TransactionItemBinding binding;

    public SettingDialog() {
        super(4);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // id always holds the child being looked up, so the exception at the end reports the first
        // missing view by its resource name.
        int id = R.id.fill_anim_line;
        LayoutInflater from = LayoutInflater.from(getContext());
        View view = from.inflate(R.layout.setting_dialog, null, false);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindingUtils.findChildViewById(id, view);
        if (linearLayoutCompat != null) {
            id = R.id.fill_switch;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindingUtils.findChildViewById(id, view);
            if (switchCompat != null) {
                id = R.id.nav_btn;
                SwitchCompat switchCompat2 = (SwitchCompat) ViewBindingUtils.findChildViewById(id, view);
                if (switchCompat2 != null) {
                    id = R.id.sound_line;
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindingUtils.findChildViewById(id, view);
                    if (linearLayoutCompat2 != null) {
                        id = R.id.sound_switch;
                        SwitchCompat switchCompat3 = (SwitchCompat) ViewBindingUtils.findChildViewById(id, view);
                        if (switchCompat3 != null) {
                            // The binding takes the root layout, the two line layouts and the
                            // three switches, with 8 as the last argument. Later code reads the
                            // switches through fillSwitch, soundSwitch and navBtn.
                            this.binding = new TransactionItemBinding((LinearLayout) view, linearLayoutCompat, switchCompat, switchCompat2, linearLayoutCompat2, switchCompat3, 8);
                            SettingsCheckListener settingsCheckListener = new SettingsCheckListener(this, 0);
                            // The listeners are attached before setChecked runs below. Any switch
                            // whose starting state differs from the layout's default therefore
                            // fires its listener with the value just read.
                            switchCompat3.setOnCheckedChangeListener(settingsCheckListener);
                            TransactionItemBinding transactionItemBinding = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding);
                            ((SwitchCompat) transactionItemBinding.fillSwitch).setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
                            TransactionItemBinding transactionItemBinding2 = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding2);
                            ((SwitchCompat) transactionItemBinding2.navBtn).setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
                            // Each call gets the context, a key and a boolean: false for
                            // fill_effect and hide_blue_btn, true for sound_effect.
                            boolean fillEffect = com.facebook.appevents.i_2.c(requireContext(), "fill_effect", false);
                            boolean c2 = com.facebook.appevents.i_2.c(requireContext(), "sound_effect", true);
                            boolean c3 = com.facebook.appevents.i_2.c(requireContext(), "hide_blue_btn", false);
                            // fill_effect sets the fill switch, sound_effect the sound switch and
                            // hide_blue_btn the nav_btn switch.
                            TransactionItemBinding transactionItemBinding3 = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding3);
                            ((SwitchCompat) transactionItemBinding3.fillSwitch).setChecked(fillEffect);
                            TransactionItemBinding transactionItemBinding4 = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding4);
                            ((SwitchCompat) transactionItemBinding4.soundSwitch).setChecked(c2);
                            TransactionItemBinding transactionItemBinding5 = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding5);
                            ((SwitchCompat) transactionItemBinding5.navBtn).setChecked(c3);
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                            TransactionItemBinding transactionItemBinding6 = this.binding;
                            Intrinsics.checkNotNull(transactionItemBinding6);
                            alertDialogBuilder.setView(transactionItemBinding6.getRoot());
                            // The close button's clicks go to DialogActionListener built with 2;
                            // no other button is added.
                            alertDialogBuilder.setPositiveButton(R.string.close, new DialogActionListener(2));
                            final AlertDialog2 create = alertDialogBuilder.create();
                            WindowManager.LayoutParams attributesParams = LayoutInflaters.windowAttributes(create);
                            // The value 2 is FLAG_DIM_BEHIND, and with a dimAmount of 0.9 the
                            // screen behind is almost black. The assignment replaces any other
                            // flags in these attributes.
                            attributesParams.flags = 2;
                            attributesParams.dimAmount = 0.9F;
                            Window window = create.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setAttributes(attributesParams);
                            create.show();
                            return create;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed no switch or layout is held. Listeners that read binding
        // later find null.
        this.binding = null;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        try {
            // Any Exception from super.show is caught. The fallback adds this fragment with the
            // same tag through a new transaction on the same manager, calling h and then e(true),
            // so the caller never sees the failure.
            super.show(fragmentManager, str);
        } catch (Exception e) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.h(0, this, str, 1);
            transaction.e(true);
        }
    }
}
