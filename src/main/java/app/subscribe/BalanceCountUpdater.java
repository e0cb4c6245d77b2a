/*
 * Coroutine body that refreshes the dialog's balance text. create builds a fresh instance bound to
 * the same fragment, and invoke creates one and runs invokeSuspend once. invokeSuspend reads the
 * fragment's binding and balance at the moment it runs, then writes the formatted number. It never
 * suspends, so it returns Unit straight away.
 */
package app.subscribe;

import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;

import app.databinding.PurchaseBeansBinding;
import app.format.NumberFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class BalanceCountUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final PurchaseBeansDialogFragment target;

   public BalanceCountUpdater(PurchaseBeansDialogFragment target, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.target = target;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      kotlin.coroutines.Continuation updater = new BalanceCountUpdater(this.target, completion);
      return updater;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlin.coroutines.Continuation updater = this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      return ((BalanceCountUpdater) updater).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure passed in as the resumed result is rethrown here, before any view is touched.
      ResultKt.throwOnFailure(result);
      PurchaseBeansBinding binding = this.target.binding;
      // The fragment's binding must still be set when this runs; a null binding throws here and no
      // text is written.
      Intrinsics.checkNotNull(binding);
      CountAnimationTextView balanceView = (CountAnimationTextView) binding.balance;
      int value = this.target.balance;
      balanceView.setText(NumberFormatter.format(value));
      return kotlin.Unit.INSTANCE;
   }
}
