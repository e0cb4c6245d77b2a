package app.pixelart;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueStitchActionContinuation extends ContinuationImpl {
   public KnittingView view;
   public int arg;
   public Object result;
   public int label;
   public final KnittingView owner;

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call. loadPattern then reads its state from here, not
      // from its null and zero arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadPattern(null, 0, 0, 0, null, null, this);
   }

   public QueueStitchActionContinuation(KnittingView view, Continuation completion) {
      super(completion);
      this.owner = view;
   }
}
