/*
 * Shows a one-page tip as an AlertDialog. onCreateDialog inflates an ItemViewBinding, sets the tip
 * title and message, loads the unpick_mistake raw resource into the image through Coil, and adds a
 * got_it button. binding lives from onCreateDialog until onDestroyView, and show falls back to a
 * manual transaction if the normal path throws.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.share.DialogActionListener;
import app.common.ItemViewBinding;

import com.dradenex.coloring.crossstitch.R;

import coil.Coil;
import coil.ImageLoader;

import androidx.appcompat.app.AlertDialog;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import app.session.LayoutInflaters;

public final class TipDialog extends HiltBaseFragment {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Non-null only between onCreateDialog and onDestroyView.
   */
  public ItemViewBinding binding;

  public TipDialog() {
    super(15);
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    ItemViewBinding inflated = ItemViewBinding.inflate(LayoutInflater.from(getContext()));
    binding = inflated;

    ((TextView) inflated.title).setText(R.string.tip_title_4);

    ItemViewBinding titleBinding = binding;
    Intrinsics.checkNotNull(titleBinding);
    ((TextView) titleBinding.message).setText(R.string.tap_swipe_mistake);

    ItemViewBinding iconBinding = binding;
    Intrinsics.checkNotNull(iconBinding);
    ImageView imageView = (ImageView) iconBinding.imageView;
    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
    // The raw resource id is passed as the Coil request data. The request is queued, so the image
    // appears in imageView with a crossfade only once loading finishes, after the dialog is
    // returned.
    Integer resId = R.raw.unpick_mistake;
    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
    builder.data(resId);
    builder.target(imageView);
    builder.crossfade(true);
    ImageRequest request = builder.build();
    imageLoader.enqueue(request);

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());
    ItemViewBinding dialogView = binding;
    Intrinsics.checkNotNull(dialogView);
    alertBuilder.setView(dialogView.getRoot());
    alertBuilder.setPositiveButton(R.string.got_it, new DialogActionListener(9));

    AlertDialog dialog = alertBuilder.create();
    // A touch outside the dialog does not cancel it, which leaves the got_it button as the way to
    // close it by tapping.
    dialog.setCanceledOnTouchOutside(false);

    WindowManager.LayoutParams params = LayoutInflaters.getWindowAttributes(dialog);
    // The value 2 is FLAG_DIM_BEHIND and replaces all existing window flags; a dimAmount of 0.19
    // is much lighter than the 0.9 used for the mistake dialog.
    params.flags = 2;
    params.dimAmount = 0.19f;
    Window window = dialog.getWindow();
    Intrinsics.checkNotNull(window);
    window.setAttributes(params);

    return dialog;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public final void show(FragmentManager manager, String tag) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    try {
      // Any Exception from the normal show, such as the IllegalStateException a commit throws
      // after state is saved, leads to the fallback below.
      super.show(manager, tag);
    } catch (Exception e) {
      // Fall back to adding the dialog with a commit that allows state loss.
      androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
      transaction.h(0, this, tag, 1);
      transaction.e(true);
    }
  }
}
