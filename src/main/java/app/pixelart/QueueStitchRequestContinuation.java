package app.pixelart;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueStitchRequestContinuation extends ContinuationImpl {
   public KnittingView view;
   public int arg1;
   public int arg2;
   public Object result;
   public int label;
   public final KnittingView owner;

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call. initPixels then reads its state from here, not
      // from its null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.initPixels(null, null, null, this);
   }

   public QueueStitchRequestContinuation(KnittingView view, Continuation completion) {
      super(completion);
      this.owner = view;
   }
}
