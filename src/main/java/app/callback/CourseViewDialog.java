/*
 * Shows a dialog with a Lottie fill-in animation, a title and a line of text, closed by a single
 * button. onCreateDialog inflates the layout by hand and checks that its three child views exist.
 * It wraps them in a CourseViewBinding held in a field, then builds an AlertDialog around the root
 * with a strongly dimmed background. onDestroyView drops the binding so the views are not kept
 * after the fragment's view is gone.
 */
package app.callback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.dradenex.coloring.crossstitch.R;

import app.binding.CourseViewBinding;
import app.dialogs.HiltBaseFragment;
import app.dialogs.ShowListener;
import app.session.LayoutInflaters;
import app.share.DialogActionListener;
import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CourseViewDialog extends HiltBaseFragment {
    public static final int INITIAL_STATE = 0;
    public CourseViewBinding binding;

    public CourseViewDialog() {
        super(19);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_view, null, false);
        // i always holds the ID of the view currently being looked up, so if a lookup returns null
        // the exception below names the first missing view.
        int i = R.id.lcv_anim_view_color_fill_in;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindingUtils.findChildViewById(R.id.lcv_anim_view_color_fill_in, rootView);
        if (lottieAnimationView != null) {
            i = R.id.lcv_title_tv;
            TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.lcv_title_tv, rootView);
            if (textView != null) {
                i = R.id.lcv_tv1;
                TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(R.id.lcv_tv1, rootView);
                if (textView2 != null) {
                    this.binding = new CourseViewBinding((LinearLayout) rootView, lottieAnimationView, textView, textView2, 1);
                    // The images folder is set before the animation is loaded so Lottie can find
                    // any image assets the JSON refers to under that folder.
                    lottieAnimationView.setImageAssetsFolder("images");
                    CourseViewBinding courseViewBinding = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding);
                    courseViewBinding.animation.setAnimation("fill_in.json");
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    CourseViewBinding courseViewBinding2 = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding2);
                    builder.setView(courseViewBinding2.root);
                    builder.setPositiveButton(R.string.close, new DialogActionListener(10));
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    // The window parameters are taken from the dialog and written back through
                    // setAttributes; dimAmount 0.9 darkens what lies behind the dialog almost
                    // fully.
                    WindowManager.LayoutParams windowParams = LayoutInflaters.getWindowParams(dialog);
                    windowParams.flags = 2;
                    windowParams.dimAmount = 0.9f;
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setAttributes(windowParams);
                    dialog.setOnShowListener(new ShowListener(this, 3));
                    return dialog;
                }
            }
        }
        // Reached only when one of the three lookups fails; getResourceName turns the ID left in i
        // into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
