/*
 * Comparator that chooses its comparison by kind and casts the stored delegate to match. Kind 0
 * calls a two-argument function and unboxes its Number result. Kinds 1 and 2 forward to View.a and
 * DocumentSet.f. Any other kind compares by an array of key selectors. If the delegate has the
 * wrong type for its kind, the failure is a ClassCastException when compare runs, not when the
 * comparator is built.
 */
package app.pixelart;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;
import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingComparator implements Comparator {
   public final int kind;
   public final Object delegate;

   public int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            Function2 comparison = (Function2) this.delegate;
            Intrinsics.checkNotNullParameter(comparison, "$tmp0");
            return ((Number)comparison.invoke(first, second)).intValue();
         case 1:
            return View.a((View) this.delegate, (DocumentViewChange) first, (DocumentViewChange) second);
         case 2:
            return DocumentSet.f((Comparator) this.delegate, (Document) first, (Document) second);
         default:
            Function1[] selectors = (Function1[]) this.delegate;
            Intrinsics.checkNotNullParameter(selectors, "$selectors");
            // the first selector whose values differ decides the order
            int result = 0;
            for (Function1 selector : selectors) {
               // compareValues orders null before any non-null value. For example, selectors (age,
               // name) on (30, "Bo") and (30, "Al") tie on age, so the name comparison decides and
               // the result is positive.
               int difference = kotlin.comparisons.ComparisonsKt.compareValues((Comparable)selector.invoke(first), (Comparable)selector.invoke(second));
               if (difference != 0) {
                  result = difference;
                  break;
               }
            }

            return result;
      }
   }

   public SwitchingComparator(Object delegate, int kind) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }
}
