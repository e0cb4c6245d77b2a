/*
 * Runs one of four on-show setups chosen by type, each casting target to a specific dialog class.
 * Type 0 launches a RewardAdCountdown for a FinishDialog on the main dispatcher. Type 1 starts a
 * HelpDialog's animation and fills its current page. Type 2 fills an UnlockDialogFragment's image,
 * count, price and name, and any other value plays a CourseViewDialog's animation and launches a
 * CoursePreferenceTask on IO. Type and target are paired at construction and must match, because a
 * mismatched class fails the cast when the dialog appears.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlinx.coroutines.CoroutineDispatcher;

import binding.BindingAdapters;
import app.binding.CourseViewBinding;
import app.binding.UnlockCategoryBinding;
import app.callback.CoursePreferenceTask;
import app.callback.CourseViewDialog;
import app.gallery.UnlockDialogFragment;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.CategoryImageView;

import kotlinx.coroutines.BuildersKt;
import app.format.NumberFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class ShowListener implements DialogInterface.OnShowListener {
  /**
   * Selects the branch in onShow; values other than 0, 1 and 2 all take the default branch.
   */
  public final int type;
  public final androidx.fragment.app.s_2 target;

  public ShowListener(androidx.fragment.app.s_2 target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    int type = this.type;
    androidx.fragment.app.s_2 target = this.target;
    switch (type) {
      case 0:
        {
          FinishDialog finish = (FinishDialog) target;
          int style = FinishDialog.DEFAULT_STYLE;
          Intrinsics.checkNotNullParameter(finish, "this$0");
          kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(finish);
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          // The countdown runs in the fragment's lifecycle scope, so it is cancelled when that
          // lifecycle is destroyed, and it receives the dialog that was just shown.
          BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardAdCountdown(finish, dialog, null));
          return;
        }
      case 1:
        {
          HelpDialog help = (HelpDialog) target;
          int initialState = HelpDialog.INITIAL_STATE;
          Intrinsics.checkNotNullParameter(help, "this$0");
          CourseViewBinding binding = help.binding;
          // The help binding must already be set when the dialog is shown; otherwise checkNotNull
          // throws.
          Intrinsics.checkNotNull(binding);

          binding.animation.playAnimation();
          // pageIndex must be a valid index into helpPages; the page supplies the string resource
          // ids for the title and the message.
          HelpPage page = (HelpPage) help.helpPages.get(help.pageIndex);

          CourseViewBinding binding1 = help.binding;
          Intrinsics.checkNotNull(binding1);
          int titleRes = page.titleRes;
          binding1.title.setText(titleRes);

          CourseViewBinding binding2 = help.binding;
          Intrinsics.checkNotNull(binding2);
          binding2.message.setText(page.messageRes);
          return;
        }
      case 2:
        {
          UnlockDialogFragment fragment = (UnlockDialogFragment) target;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          String groupName = fragment.getGroupName();
          // The image is loaded only when a group name exists; the text fields below are filled
          // either way.
          if (groupName != null) {
            UnlockCategoryBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            CategoryImageView image = binding.img;
            Intrinsics.checkNotNullExpressionValue(image, "img");
            BindingAdapters.loadImage(image, groupName);
          }

          UnlockCategoryBinding binding = fragment.getBinding();
          Intrinsics.checkNotNull(binding);
          String picturesLabel = fragment.requireContext().getString(R.string.pictures);
          // The bonus and the pictures string are joined with no separator, so a bonus of 30 gives
          // 30 directly followed by that string.
          String title = fragment.getCoinBonus() + picturesLabel;
          binding.pictureNum.setText(title);

          UnlockCategoryBinding binding1 = fragment.getBinding();
          Intrinsics.checkNotNull(binding1);
          // The required beans go through the same NumberFormatter used for the mistake dialog's
          // price label.
          String requiredBeans = NumberFormatter.formatNumber(fragment.getRequiredBeans());
          binding1.price.setText(requiredBeans);

          UnlockCategoryBinding binding2 = fragment.getBinding();
          Intrinsics.checkNotNull(binding2);
          binding2.categoryName.setText(fragment.getSubtitle());
          return;
        }
      default:
        {
          CourseViewDialog courseDialog = (CourseViewDialog) target;
          int initialState = CourseViewDialog.INITIAL_STATE;
          Intrinsics.checkNotNullParameter(courseDialog, "this$0");
          CourseViewBinding binding = courseDialog.binding;
          Intrinsics.checkNotNull(binding);

          binding.animation.playAnimation();
          // The task runs on IO in the dialog's lifecycle scope and is cancelled if that lifecycle
          // is destroyed first.
          BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(courseDialog), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoursePreferenceTask(2, null));
          return;
        }
    }
  }
}
