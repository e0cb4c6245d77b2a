/*
 * Builds a help dialog fragment around the dialog_help layout: a Lottie animation loaded from the
 * help assets, with a message and a title. onCreateDialog wires the views into a binding and
 * attaches an update listener and a show listener. Both listeners receive this fragment, so they
 * can reach the four help pages and the current page index. It then builds the alert with a bold
 * custom title and a close button. Creating the dialog also marks help as seen in preferences, and
 * the binding lives from onCreateDialog until onDestroyView clears it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.alert.AlertParams;
import app.anim.AnimatorUpdateDispatcher;
import app.binding.CourseViewBinding;
import app.session.LayoutInflaters;
import app.share.DialogActionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import kotlin.collections.CollectionsKt;
import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HelpDialog extends HiltBaseFragment {
    public static final int INITIAL_STATE = 0;
    public CourseViewBinding binding;
    /**
     * Four pages in fixed order; the second and third share the knitting animation name.
     */
    public final List helpPages;
    /**
     * Starts at 0, the first page; nothing in this class changes it.
     */
    public int pageIndex;

    public HelpDialog() {
        super(5);
        this.helpPages = CollectionsKt.listOf(new HelpPage[]{new HelpPage(R.string.tip_title_1, R.string.tip_message_1, "scale"), new HelpPage(R.string.tip_title_2, R.string.tip_message_2, "knitting"), new HelpPage(R.string.tip_title_3, R.string.tip_message_3, "knitting"), new HelpPage(R.string.tip_title_4, R.string.tip_message_4, "mistake")});
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflated with no parent because the alert builder attaches the view later through
        // setView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_help, null, false);
        // i holds the id being looked up, so the exception below names the first missing view.
        int i = R.id.animation_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindingUtils.findChildViewById(R.id.animation_view, inflate);
        if (lottieAnimationView != null) {
            i = R.id.message;
            TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.message, inflate);
            if (textView != null) {
                i = R.id.title;
                TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(R.id.title, inflate);
                if (textView2 != null) {
                    this.binding = new CourseViewBinding((LinearLayout) inflate, lottieAnimationView, textView, textView2, 0);
                    // Images referenced by help/data.json are read from the help/images assets
                    // folder.
                    lottieAnimationView.setImageAssetsFolder("help/images");
                    CourseViewBinding courseViewBinding = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding);
                    courseViewBinding.animation.setAnimation("help/data.json");
                    CourseViewBinding courseViewBinding2 = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding2);
                    // Makes Lottie catch exceptions thrown while rendering instead of letting them
                    // propagate.
                    courseViewBinding2.animation.setSafeMode(true);
                    CourseViewBinding courseViewBinding3 = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding3);
                    AnimatorUpdateDispatcher animatorUpdateDispatcher = new AnimatorUpdateDispatcher(this, 2);
                    courseViewBinding3.animation.addAnimatorUpdateListener(animatorUpdateDispatcher);
                    TextView textView3 = new TextView(requireActivity());
                    textView3.setText(R.string.menu_help);
                    // -16777216 is 0xFF000000, opaque black; alignment 4 is
                    // View.TEXT_ALIGNMENT_CENTER.
                    textView3.setTextColor(-16777216);
                    textView3.setTextAlignment(4);
                    textView3.setTextSize(18.0f);
                    textView3.setTypeface(Typeface.DEFAULT_BOLD);
                    int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
                    textView3.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                    ((AlertParams) alertDialogBuilder.params).customTitleView = textView3;
                    CourseViewBinding courseViewBinding4 = this.binding;
                    Intrinsics.checkNotNull(courseViewBinding4);
                    alertDialogBuilder.setView(courseViewBinding4.root);
                    alertDialogBuilder.setPositiveButton(R.string.close, new DialogActionListener(3));
                    AlertDialog2 dialog = alertDialogBuilder.create();
                    WindowManager.LayoutParams params = LayoutInflaters.windowAttributes(dialog);
                    // Flag 2 is FLAG_DIM_BEHIND; assigning it replaces any flags already set, and
                    // dimAmount 0.9 darkens the screen behind the dialog almost fully.
                    params.flags = 2;
                    params.dimAmount = 0.9f;
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setAttributes(params);
                    dialog.setOnShowListener(new ShowListener(this, 1));
                    KnittingApp knittingApp = KnittingApp.instance;
                    // Runs each time the dialog is created, before it is shown; commit writes
                    // synchronously, so the had_show_help flag is stored when this returns.
                    SharedPreferences.Editor edit = AdManager.appContext().getSharedPreferences("cross_stitch", 0).edit();
                    edit.putBoolean("had_show_help", true);
                    edit.commit();
                    return dialog;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; code that reads binding after this must expect null.
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager manager, String str) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // If the standard show throws, the exception is swallowed, and this fragment and its tag
        // are handed to a record built on the same manager instead.
        try {
            super.show(manager, str);
        } catch (Exception unused) {
            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(manager);
            backStackRecord.h(0, this, str, 1);
            backStackRecord.e(true);
        }
    }
}
