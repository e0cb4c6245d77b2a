package app.subscribe;

import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;

import common.TransactionItemBinding;
import util.NumberFormatter;

/**
 * Writes the dialog's balance, formatted by NumberFormatter, into the balance view of the dialog's
 * binding.
 */
public final class BalanceCountUpdater extends eg.i_2 implements kg.e_2 {

   public final PurchaseBeansDialogFragment target;

   public BalanceCountUpdater(PurchaseBeansDialogFragment target, cg.f_2 completion) {
      super(2, completion);
      this.target = target;
   }

   @Override
   public final cg.f_2 create(Object value, cg.f_2 completion) {
      cg.f_2 updater = new BalanceCountUpdater(this.target, completion);
      return updater;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      cg.f_2 updater = this.create((ug.c0_2) scope, (cg.f_2) completion);
      // Every invoke builds a fresh instance and runs it immediately, so no state carries over
      // between runs.
      return ((BalanceCountUpdater) updater).invokeSuspend(yf.r_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      mf.h_2.J(result);
      TransactionItemBinding binding = this.target.binding;
      qe.b_2.j(binding);
      CountAnimationTextView balanceView = (CountAnimationTextView) binding.balance;
      // The balance is read when this runs, not when it is created, so the value current at that
      // moment is shown.
      int value = this.target.balance;
      balanceView.setText(NumberFormatter.format(value));
      return yf.r_2.a;
   }
}
