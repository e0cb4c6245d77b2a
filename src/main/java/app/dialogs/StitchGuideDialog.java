/*
 * Shows a one-image guide dialog. onCreateDialog inflates the item view binding, has Coil load a
 * raw resource into its image view with a crossfade, and wraps the view in an alert with a got-it
 * button and a heavy dim. The binding is kept from onCreateDialog until onDestroyView clears it.
 * show falls back to a manually built record when the standard show throws.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.common.ItemViewBinding;
import app.share.DialogActionListener;
import app.session.LayoutInflaters;

import com.dradenex.coloring.crossstitch.R;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class StitchGuideDialog extends HiltBaseFragment {
    public static final int INITIAL_STATE = 0;
    public ItemViewBinding binding;

    public StitchGuideDialog() {
        super(13);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        ItemViewBinding inflated = ItemViewBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflated;
        ImageView imageView = (ImageView) inflated.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        // The raw resource id is boxed and handed to Coil as request data; loading is
        // asynchronous, so the image may appear after the dialog is shown.
        Integer valueOf = Integer.valueOf((int) R.raw.color_move_color);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(valueOf);
        imageRequestBuilder.target(imageView);
        imageRequestBuilder.crossfade(true);
        imageLoader.enqueue(imageRequestBuilder.build());
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
        ItemViewBinding itemViewBinding = this.binding;
        Intrinsics.checkNotNull(itemViewBinding);
        alertDialogBuilder.setView(itemViewBinding.getRoot());
        alertDialogBuilder.setPositiveButton(R.string.got_it, new DialogActionListener(8));
        AlertDialog2 dialog = alertDialogBuilder.create();
        // Only touches outside the dialog are ignored; setCancelable is not changed here, so the
        // back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = LayoutInflaters.windowAttributes(dialog);
        // Flag 2 is FLAG_DIM_BEHIND and replaces any other flags; dimAmount 0.9 darkens the screen
        // behind the dialog almost fully.
        params.flags = 2;
        params.dimAmount = 0.9f;
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setAttributes(params);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager manager, String str) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            super.show(manager, str);
        } catch (Exception unused) {
            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(manager);
            backStackRecord.h(0, this, str, 1);
            backStackRecord.e(true);
        }
    }
}
