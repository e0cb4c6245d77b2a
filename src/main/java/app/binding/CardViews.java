/*
 * Holds ten Object slots for one of three card layouts, and kind records which constructor filled
 * them. The no-argument constructor makes kind 3 with every slot null. The slots are untyped
 * because one name holds different widgets in each kind. For example, progressRef is a
 * CircularProgressIndicator in kind 0, a TextView in kind 1 and an ImageView in kind 2.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CardViews {
   public final int kind;
   public Object actionRef;
   public Object cardRef;
   public Object captionRef;
   public Object footerRef;
   public Object iconRef;
   public Object progressRef;
   public Object rootView;
   public Object secondCardRef;
   public Object subtitleRef;
   public Object titleRef;

   public CardViews() {
      this.kind = 3;
   }

   /**
    * Kind 2 holds two MaterialCardViews and two ImageViews among its TextViews. Parameter order
    * differs in every constructor, so arguments must follow this signature, not the field order.
    */
   public CardViews(LinearLayout rootView, TextView titleRef, TextView subtitleRef, MaterialCardView cardRef, ImageView progressRef, TextView captionRef, TextView footerRef, TextView actionRef, ImageView iconRef, MaterialCardView secondCardRef) {
      this.kind = 2;
      this.rootView = rootView;
      this.titleRef = titleRef;
      this.subtitleRef = subtitleRef;
      this.cardRef = cardRef;
      this.progressRef = progressRef;
      this.captionRef = captionRef;
      this.footerRef = footerRef;
      this.actionRef = actionRef;
      this.iconRef = iconRef;
      this.secondCardRef = secondCardRef;
   }

   /**
    * Kind 0 is the only set with a CircularProgressIndicator in progressRef and a RelativeLayout
    * in iconRef.
    */
   public CardViews(LinearLayout rootView, TextView titleRef, TextView subtitleRef, TextView captionRef, MaterialCardView cardRef, MaterialCardView secondCardRef, CircularProgressIndicator progressRef, RelativeLayout iconRef, TextView footerRef, TextView actionRef) {
      this.kind = 0;
      this.rootView = rootView;
      this.titleRef = titleRef;
      this.subtitleRef = subtitleRef;
      this.captionRef = captionRef;
      this.cardRef = cardRef;
      this.secondCardRef = secondCardRef;
      this.progressRef = progressRef;
      this.iconRef = iconRef;
      this.footerRef = footerRef;
      this.actionRef = actionRef;
   }

   /**
    * Kind 1 holds only TextViews besides the LinearLayout root.
    */
   public CardViews(LinearLayout rootView, TextView titleRef, TextView subtitleRef, TextView captionRef, TextView footerRef, TextView actionRef, TextView cardRef, TextView secondCardRef, TextView progressRef, TextView iconRef) {
      this.kind = 1;
      this.rootView = rootView;
      this.titleRef = titleRef;
      this.subtitleRef = subtitleRef;
      this.captionRef = captionRef;
      this.footerRef = footerRef;
      this.actionRef = actionRef;
      this.cardRef = cardRef;
      this.secondCardRef = secondCardRef;
      this.progressRef = progressRef;
      this.iconRef = iconRef;
   }

   /**
    * Every branch returns the same cast, so kind does not change the result. For kind 3, rootView
    * is null, so null is returned.
    */
   public final LinearLayout getRoot() {
      switch(this.kind) {
         case 0:
            return (LinearLayout)this.rootView;
         case 1:
            return (LinearLayout)this.rootView;
         default:
            return (LinearLayout)this.rootView;
      }
   }
}
