/*
 * Routes a dialog button click to one of several actions chosen by an integer code fixed at
 * construction. Each branch casts the stored target to the type that code expects and acts on it,
 * sometimes with the clicked dialog and button index. A target that does not match its code only
 * fails, with ClassCastException, when the button is clicked.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.export.ExportActivity;
import com.facebook.login.i_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.subscribe.PurchaseBeansDialogFragment;
import app.subscribe.TransactionDialogFragment;

import g.k_2;

import java.util.ArrayList;
import java.util.Set;

import app.popup.PopupDialogFragment;

import o8.e_2;

import app.ui2.PaletteDialogFragment;

import app.dialogs.ModeSelectionFragment;

/**
 * Shared dialog click listener; {@code action} selects which handler runs on {@code target}.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Codes 0 through 10 have their own cases; any other value, negative ones included, runs the
     * default branch.
     */
    public final int action;
    public final Object target;

    /**
     * Arguments come as target then action, the reverse of the field order, so swapped call sites
     * still compile because of autoboxing-free int typing only when the order is kept.
     */
    public DialogClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int i2 = this.action;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Cases 0 to 2 pass the dialog and the button index through unchanged to a static
                // helper.
                b_2.a((b_2) obj, dialog, which);
                break;
            case 1:
                com.applovin.impl.privacy.a.c_2.c((Uri) obj, dialog, which);
                break;
            case 2:
                com.applovin.impl.sdk.b.b_2.f((Runnable) obj, dialog, which);
                break;
            case 3:
                PaletteDialogFragment paletteDialog = (PaletteDialogFragment) obj;
                which = PaletteDialogFragment.TAB_DEFAULT;
                paletteDialog.dismiss();
                break;
            case 4:
                k_2 alert = (k_2) obj;
                int knittingValue = KnittingActivity.DEFAULT_STATE;
                alert.dismiss();
                break;
            case 5:
                InviteActivity inviteActivity = (InviteActivity) obj;
                final int inviteState = InviteActivity.DEFAULT_STATE;
                // This one-element provider list is used only on the sign-in path below.
                final ArrayList listOf = kotlin.collections.CollectionsKt.arrayListOf(new o8.c_2[]{new o8.b_2(2).f()});
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // With no signed-in user, a sign-in intent is built and launched through the
                // activity's result launcher; otherwise the existing user's id is stored in
                // KnittingApp.userId and no sign-in screen is shown.
                if (currentUser == null) {
                    Set providerSet = e_2.c;
                    e_2 holder = e_2.a(FirebaseApp.getInstance());
                    o8.d_2 provider = new o8.d_2(holder);
                    provider.b(listOf);
                    provider.c();
                    // These builder fields are set after b(listOf) and c() and before a() creates
                    // the intent, so they are part of the launched sign-in screen.
                    provider.b = R.drawable.logo;
                    provider.d = "https://app.example/tos.html";
                    provider.e = "https://app.example/privacy.html";
                    provider.f = true;
                    Intent intent = provider.a();
                    inviteActivity.getResultLauncher().launch(intent);
                } else {
                    KnittingApp knittingApp = KnittingApp.instance;
                    KnittingApp.userId = currentUser.getUid();
                }
                // Runs on both paths, so the dialog closes whether sign-in was launched or the
                // existing user id was stored.
                dialog.dismiss();
                break;
            case 6:
                ModeSelectionFragment modeFragment = (ModeSelectionFragment) obj;
                which = ModeSelectionFragment.DEFAULT_MODE;
                // The dialog is closed through the host activity's back navigation rather than by
                // dismissing it directly.
                modeFragment.requireActivity().onBackPressed();
                break;
            case 7:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                // Only the callback's side effects matter; its return value is discarded.
                callback.invoke();
                break;
            case 8:
                TransactionDialogFragment transactionDialog = (TransactionDialogFragment) obj;
                which = TransactionDialogFragment.INITIAL_STATE;
                // A new purchase dialog is shown on the activity's fragment manager under this
                // tag; the transaction dialog itself is not dismissed here.
                new PurchaseBeansDialogFragment(false).q(transactionDialog.requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
                break;
            case 9:
                ExportActivity activity = (ExportActivity) obj;
                which = ExportActivity.DEFAULT_FLAG;
                activity.uploadArtwork();
                break;
            case 10:
                PopupDialogFragment popupDialog = (PopupDialogFragment) obj;
                which = PopupDialogFragment.INITIAL_STATE;
                // Both flags are passed as false to the popup's n method.
                popupDialog.n(false, false);
                break;
            default:
                i_2 dialog2 = (i_2) obj;
                int dialogValue = i_2.R;
                // The view is always built, but it is attached only when s is non-null.
                View contentView = dialog2.s(false);
                Dialog dialog3 = dialog2.s;
                if (dialog3 != null) {
                    dialog3.setContentView(contentView);
                }
                com.facebook.login.t_2 request = dialog2.Q;
                // z runs only when Q is set; either way the switch ends here.
                if (request != null) {
                    dialog2.z(request);
                    break;
                }
                break;
        }
    }
}
