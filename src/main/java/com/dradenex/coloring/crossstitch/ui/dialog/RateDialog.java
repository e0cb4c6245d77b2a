/*
 * Builds an alert dialog from the rate strings, where Cancel has no listener and the positive
 * button is handled by DialogActionListener(6). An l_2 listener built with both the dialog and
 * this fragment runs when the dialog is shown. show tries the normal path first; if that throws,
 * it adds the fragment and commits while allowing state loss, so a call made after the host saved
 * its state still shows the dialog instead of propagating the exception.
 */
package com.dradenex.coloring.crossstitch.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.impl.privacy.a.l_2;
import com.dradenex.coloring.crossstitch.R;

import app.alert.AlertDialogBuilder;

import app.share.DialogActionListener;

import app.dialogs.HiltBaseFragment;

public final class RateDialog extends HiltBaseFragment {
   public static final int $stable = 0;

   public RateDialog() {
      super(11);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext());
      builder.setTitle(R.string.menu_rate);
      builder.setMessage(R.string.rate_tip);
      builder.setNegativeButton(R.string.cancel, null);
      builder.setPositiveButton(R.string.rate_it, new DialogActionListener(6));
      Dialog dialog = builder.create();
      dialog.setOnShowListener(new l_2(2, dialog, this));
      return dialog;
   }

   @Override
   public final void show(FragmentManager manager, String tag) {
      try {
         super.show(manager, tag);
      } catch (Exception e) {
         // Fall back to adding the dialog while allowing state loss.
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.add(this, tag);
         transaction.commitAllowingStateLoss();
      }
   }
}
