/*
 * Keeps twelve Object slots and an int kind that says what they hold. In kinds 0 and 1 the slots
 * hold widgets of a screen layout: the two view constructors and inflate fill them, and the typed
 * getters read the kind 0 set back. In kind 3 the slots hold animation values: four Observable
 * values, four radius refs and four value refs. toSnapshot copies them into a Snapshot and the
 * Snapshot constructor copies them back in the same slot order. setCornerRadius swaps in new
 * radius objects between those two conversions.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dradenex.coloring.crossstitch.ui.view.VideoPreview;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import cache.pages.ValueFactory;
import observe.Observable;
import values.AnimatedValue;
import values.FloatRef;
import values.FloatValue;
import values.ListenerHolder;
import values.Snapshot;
import values.ValueRef;

// Holds one of two view sets (kinds 0 and 1) or, for kind 3, the values that build a Snapshot.
public final class ActivityPreviewBinding {
   /**
    * The two view constructors set 0 and 1 and the Snapshot constructor sets 3. The int
    * constructor stores whatever it is given, and only a value of 3 gets the slots filled.
    */
   public final int kind;
   /**
    * The slots are typed Object because one field holds a widget in kinds 0 and 1 and a value
    * object in kind 3. What each slot holds is set by constructor parameter order, not by its
    * name. For example, discoverRef is the name text field in kind 0, an ImageView in kind 1 and
    * the first radius in kind 3.
    */
   public Object addonsRef;
   public Object currentRef;
   public Object discoverRef;
   public Object pickImageRef;
   public Object privacyRef;
   public Object progressRef;
   public Object rateRef;
   public Object recentRef;
   public Object rootView;
   public Object shareRef;
   public Object statsRef;
   public Object todayRef;

   /**
    * The parameter order matches the arguments that inflate passes. The getters cast each slot to
    * the type given here, so reordering either side breaks them.
    */
   public ActivityPreviewBinding(LinearLayout rootView, ShapeableImageView pickImageRef, CheckBox addonsRef, LinearLayoutCompat currentRef, TextInputEditText discoverRef, VideoPreview recentRef, RadioGroup todayRef, RadioButton shareRef, RadioButton rateRef, RadioButton privacyRef, TextView progressRef, Toolbar statsRef) {
      this.kind = 0;
      this.rootView = rootView;
      this.pickImageRef = pickImageRef;
      this.addonsRef = addonsRef;
      this.currentRef = currentRef;
      this.discoverRef = discoverRef;
      this.recentRef = recentRef;
      this.todayRef = todayRef;
      this.shareRef = shareRef;
      this.rateRef = rateRef;
      this.privacyRef = privacyRef;
      this.progressRef = progressRef;
      this.statsRef = statsRef;
   }

   public ActivityPreviewBinding(LinearLayout rootView, ImageView pickImageRef, TextView progressRef, TextView addonsRef, TextView currentRef, ImageView discoverRef, TextView recentRef, TextView todayRef, Button shareRef, TextView rateRef, TextView privacyRef, TextView statsRef) {
      this.kind = 1;
      this.rootView = rootView;
      this.pickImageRef = pickImageRef;
      this.progressRef = progressRef;
      this.addonsRef = addonsRef;
      this.currentRef = currentRef;
      this.discoverRef = discoverRef;
      this.recentRef = recentRef;
      this.todayRef = todayRef;
      this.shareRef = shareRef;
      this.rateRef = rateRef;
      this.privacyRef = privacyRef;
      this.statsRef = statsRef;
   }

   /**
    * Each slot first gets a default, and then every one is replaced by the matching Snapshot
    * field. The result holds the snapshot's own twelve references, so calling toSnapshot on it
    * gives back the same references.
    */
   public ActivityPreviewBinding(Snapshot snapshot) {
      this.kind = 3;
      this.rootView = new AnimatedValue();
      this.pickImageRef = new AnimatedValue();
      this.addonsRef = new AnimatedValue();
      this.currentRef = new AnimatedValue();
      this.discoverRef = new FloatValue(0.0F);
      this.recentRef = new FloatValue(0.0F);
      this.todayRef = new FloatValue(0.0F);
      this.shareRef = new FloatValue(0.0F);
      this.rateRef = ValueFactory.createDefault();
      this.privacyRef = ValueFactory.createDefault();
      this.progressRef = ValueFactory.createDefault();
      this.statsRef = ValueFactory.createDefault();
      this.rootView = snapshot.firstValue;
      this.pickImageRef = snapshot.secondValue;
      this.addonsRef = snapshot.thirdValue;
      this.currentRef = snapshot.fourthValue;
      this.discoverRef = snapshot.firstRadius;
      this.recentRef = snapshot.secondRadius;
      this.todayRef = snapshot.thirdRadius;
      this.shareRef = snapshot.fourthRadius;
      this.rateRef = snapshot.firstRef;
      this.privacyRef = snapshot.secondRef;
      this.progressRef = snapshot.thirdRef;
      this.statsRef = snapshot.fourthRef;
   }

   /**
    * Any kind other than 3 returns at once and leaves all twelve slots null. Kind 3 gets fresh
    * defaults, with every radius at 0.
    */
   public ActivityPreviewBinding(int kind) {
      this.kind = kind;
      if (kind != 3) {
         return;
      }

      this.rootView = new AnimatedValue();
      this.pickImageRef = new AnimatedValue();
      this.addonsRef = new AnimatedValue();
      this.currentRef = new AnimatedValue();
      this.discoverRef = new FloatValue(0.0F);
      this.recentRef = new FloatValue(0.0F);
      this.todayRef = new FloatValue(0.0F);
      this.shareRef = new FloatValue(0.0F);
      this.rateRef = ValueFactory.createDefault();
      this.privacyRef = ValueFactory.createDefault();
      this.progressRef = ValueFactory.createDefault();
      this.statsRef = ValueFactory.createDefault();
   }

   // Type checks only; neither branch changes any state.
   public static void clearListener(Observable value) {
      if (value instanceof AnimatedValue) {
         ((AnimatedValue)value).getClass();
         return;
      }

      if (value instanceof ListenerHolder) {
         ((ListenerHolder)value).getClass();
      }
   }

   /**
    * Only kind 3 slots fit these casts; a widget in a slot fails its cast with ClassCastException.
    * The value objects are shared with the Snapshot, not copied.
    */
   public final Snapshot toSnapshot() {
      Snapshot snapshot = new Snapshot(0);
      snapshot.firstValue = (Observable)this.rootView;
      snapshot.secondValue = (Observable)this.pickImageRef;
      snapshot.thirdValue = (Observable)this.addonsRef;
      snapshot.fourthValue = (Observable)this.currentRef;
      snapshot.firstRadius = (FloatRef)this.discoverRef;
      snapshot.secondRadius = (FloatRef)this.recentRef;
      snapshot.thirdRadius = (FloatRef)this.todayRef;
      snapshot.fourthRadius = (FloatRef)this.shareRef;
      snapshot.firstRef = (ValueRef)this.rateRef;
      snapshot.secondRef = (ValueRef)this.privacyRef;
      snapshot.thirdRef = (ValueRef)this.progressRef;
      snapshot.fourthRef = (ValueRef)this.statsRef;
      return snapshot;
   }

   /**
    * Replaces all four radius slots with new FloatValue objects holding the same radius; for
    * example, 8f gives each of the four 8f. A Snapshot taken earlier keeps the old objects. Call
    * this only on kind 3: in kind 0 these slots hold the name field, video preview, radio group
    * and first radio button, and getNameText, getVideoPreview and getRadioGroup would then fail
    * their casts.
    */
   public final void setCornerRadius(float radius) {
      this.discoverRef = new FloatValue(radius);
      this.recentRef = new FloatValue(radius);
      this.todayRef = new FloatValue(radius);
      this.shareRef = new FloatValue(radius);
   }

   /** Inflates activity_preview into the preview screen's view set (kind 0). */
   public static ActivityPreviewBinding inflate(android.view.LayoutInflater inflater) {
      // With no parent and attachToRoot false, the call returns the layout's root view unattached.
      // That root must be a LinearLayout for the cast below.
      android.view.View root = inflater.inflate(com.dradenex.coloring.crossstitch.R.layout.activity_preview, null, false);
      // Ids go to slots in constructor order: avatar to pickImageRef, full_screen to addonsRef,
      // name_container to currentRef, name_text to discoverRef and video_preview to recentRef.
      // radio_group goes to todayRef; ratio1, ratio2 and ratio3 go to shareRef, rateRef and
      // privacyRef; share_btn goes to progressRef and tool_bar to statsRef. An id missing from the
      // layout leaves its slot null.
      return new ActivityPreviewBinding((LinearLayout) root, (ShapeableImageView) root.findViewById(com.dradenex.coloring.crossstitch.R.id.avatar),
            (CheckBox) root.findViewById(com.dradenex.coloring.crossstitch.R.id.full_screen), (LinearLayoutCompat) root.findViewById(com.dradenex.coloring.crossstitch.R.id.name_container),
            (TextInputEditText) root.findViewById(com.dradenex.coloring.crossstitch.R.id.name_text), (VideoPreview) root.findViewById(com.dradenex.coloring.crossstitch.R.id.video_preview),
            (RadioGroup) root.findViewById(com.dradenex.coloring.crossstitch.R.id.radio_group), (RadioButton) root.findViewById(com.dradenex.coloring.crossstitch.R.id.ratio1), (RadioButton) root.findViewById(com.dradenex.coloring.crossstitch.R.id.ratio2),
            (RadioButton) root.findViewById(com.dradenex.coloring.crossstitch.R.id.ratio3), (TextView) root.findViewById(com.dradenex.coloring.crossstitch.R.id.share_btn), (Toolbar) root.findViewById(com.dradenex.coloring.crossstitch.R.id.tool_bar));
   }

   // The preview screen's views under the names its callers read (kind 0).
   public LinearLayout getRoot() { return (LinearLayout) rootView; }
   /**
    * Some getters read the same slot: getNameText and getUserInput both return discoverRef,
    * getVideoPreview and getSecondaryRef both return recentRef, and getShareBtn and getTitleRef
    * both return progressRef. currentRef and the three radio buttons have no getter.
    */
   public ShapeableImageView getAvatar() { return (ShapeableImageView) pickImageRef; }
   public CheckBox getFullScreen() { return (CheckBox) addonsRef; }
   public TextInputEditText getNameText() { return (TextInputEditText) discoverRef; }
   public TextInputEditText getUserInput() { return (TextInputEditText) discoverRef; }
   public VideoPreview getVideoPreview() { return (VideoPreview) recentRef; }
   public VideoPreview getSecondaryRef() { return (VideoPreview) recentRef; }
   public RadioGroup getRadioGroup() { return (RadioGroup) todayRef; }
   public TextView getShareBtn() { return (TextView) progressRef; }
   public TextView getTitleRef() { return (TextView) progressRef; }
   public Toolbar getToolBar() { return (Toolbar) statsRef; }
}
