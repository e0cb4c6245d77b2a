/*
 * Dialog fragment for buying one of three stitch packages. selectedStitchId, a radio-button id,
 * drives both the price (100, 200 or 300) and the stitch count (1000, 2000 or 3000).
 * onCreateDialog inflates painting_thread_dialog, binds every required child view, fills texts in
 * setupViews and builds a dimmed AlertDialog2. It finishes wiring listeners, the animated image
 * and the observers only when the view model's paint state has a stitch count, and dismisses
 * otherwise. onClick then routes by view id to cancel, free painting or purchase against the
 * balance read from stateFlow.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.binding.LayoutViews;
import kotlinx.coroutines.BuildersKt;
import app.dispatch.PermissionCallback;
import kotlinx.coroutines.Dispatchers;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Lazy;
import app.observers.CallbackObserver;
import app.state.PaintState;
import app.game.SuspendBlock;
import app.session.LayoutInflaters;
import app.share.RadioSelectionListener;
import app.subscribe.PurchaseBeansDialogFragment;
import app.format.NumberFormatter;
import viewutils.ViewBindingUtils;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class CounterFragment extends HiltBaseFragment implements View.OnClickListener {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Set in onCreateDialog and cleared in onDestroyView. Every use goes through checkNotNull, so
     * touching views after destruction throws NullPointerException.
     */
    public LayoutViews binding;
    /**
     * Starts at stitch1000. Any id other than stitch1000 or stitch2000 counts as the third
     * package: price 300 and 3000 stitches.
     */
    public int selectedStitchId;
    /**
     * The view model is resolved on the first getViewModel call, not at construction.
     */
    public final Lazy viewModelLazy;

    public CounterFragment() {
        super(8);
        this.selectedStitchId = R.id.stitch1000;
        this.viewModelLazy = kotlin.LazyKt.lazy(new PermissionCallback(this, 27));
    }

    public final KnittingViewModel getViewModel() {
        return (KnittingViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Needs binding to be set already, since it writes into the bound views.
     */
    public final void setupViews() {
        // Observers registered here use this fragment as owner; onDestroyView removes the
        // stateFlow and appStateFlow observers.
        getViewModel().stateFlow.observe(this, new CallbackObserver(11, new CounterLambda(this, 0)));
        LayoutViews layoutViews = this.binding;
        Intrinsics.checkNotNull(layoutViews);
        // The footer shows the price of the current selection; stitch2000, for example, shows
        // NumberFormatter.format(200).
        layoutViews.footerView.setText(NumberFormatter.format(this.selectedStitchId == R.id.stitch1000 ? 100 : this.selectedStitchId == R.id.stitch2000 ? 200 : 300));
        LayoutViews layoutViews2 = this.binding;
        Intrinsics.checkNotNull(layoutViews2);
        ((TextView) layoutViews2.actionView).setText(requireContext().getString(R.string.painting3x3));
        LayoutViews layoutViews3 = this.binding;
        Intrinsics.checkNotNull(layoutViews3);
        String string = requireContext().getString(R.string.paint_thread_msg);
        layoutViews3.subtitleView.setText(string);
        // After this block the collapsing view is made visible; 0 is View.VISIBLE.
        LayoutViews layoutViews4 = this.binding;
        Intrinsics.checkNotNull(layoutViews4);
        ((TextView) layoutViews4.collapsingView).setVisibility(0);
        LayoutViews layoutViews5 = this.binding;
        Intrinsics.checkNotNull(layoutViews5);
        TextView textView = (TextView) layoutViews5.collapsingView;
        KnittingApp app = KnittingApp.instance;
        // Enabled from whether a rewarded ad is loaded at the moment of this call; this method
        // does not re-check later.
        textView.setEnabled(AdManager.getApp().isRewardedAdLoaded());
        LayoutViews layoutViews6 = this.binding;
        Intrinsics.checkNotNull(layoutViews6);
        ((TextView) layoutViews6.collapsingView).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 8));
        // A second observer is added for app state.
        getViewModel().appStateFlow.observe(this, new CallbackObserver(11, new CounterLambda(this, 1)));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.painting_thread_dialog, null, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first missing child view.
        int i = R.id.balance;
        CountAnimationTextView countAnimationTextView = (CountAnimationTextView) ViewBindingUtils.findChildViewById(R.id.balance, inflate);
        if (countAnimationTextView != null) {
            i = R.id.balance_icon;
            ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(R.id.balance_icon, inflate);
            if (imageView != null) {
                i = R.id.cancel;
                TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.cancel, inflate);
                if (textView != null) {
                    i = R.id.description;
                    TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(R.id.description, inflate);
                    if (textView2 != null) {
                        i = R.id.free_painting;
                        TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(R.id.free_painting, inflate);
                        if (textView3 != null) {
                            i = R.id.gif_view;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindingUtils.findChildViewById(R.id.gif_view, inflate);
                            if (appCompatImageView != null) {
                                i = R.id.price;
                                TextView textView4 = (TextView) ViewBindingUtils.findChildViewById(R.id.price, inflate);
                                if (textView4 != null) {
                                    i = R.id.stitch1000;
                                    RadioButton radioButton = (RadioButton) ViewBindingUtils.findChildViewById(R.id.stitch1000, inflate);
                                    if (radioButton != null) {
                                        i = R.id.stitch2000;
                                        RadioButton radioButton2 = (RadioButton) ViewBindingUtils.findChildViewById(R.id.stitch2000, inflate);
                                        if (radioButton2 != null) {
                                            i = R.id.stitch3000;
                                            RadioButton radioButton3 = (RadioButton) ViewBindingUtils.findChildViewById(R.id.stitch3000, inflate);
                                            if (radioButton3 != null) {
                                                i = R.id.stitch_group;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindingUtils.findChildViewById(R.id.stitch_group, inflate);
                                                if (radioGroup != null) {
                                                    i = R.id.title;
                                                    TextView textView5 = (TextView) ViewBindingUtils.findChildViewById(R.id.title, inflate);
                                                    if (textView5 != null) {
                                                        i = R.id.title_layout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.title_layout, inflate);
                                                        if (constraintLayout != null) {
                                                            i = R.id.video_ad;
                                                            TextView textView6 = (TextView) ViewBindingUtils.findChildViewById(R.id.video_ad, inflate);
                                                            if (textView6 != null) {
                                                                // Binding is built only after every required child
                                                                // is found; the argument order must follow the
                                                                // LayoutViews constructor.
                                                                this.binding = new LayoutViews((LinearLayout) inflate, countAnimationTextView, imageView, textView, textView2, textView3, appCompatImageView, textView4, radioButton, radioButton2, radioButton3, radioGroup, textView5, constraintLayout, textView6);
                                                                // First fill, done before the dialog exists; it
                                                                // needs only the binding.
                                                                setupViews();
                                                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                                                                LayoutViews layoutViews = this.binding;
                                                                Intrinsics.checkNotNull(layoutViews);
                                                                alertDialogBuilder.setView((LinearLayout) layoutViews.linearContainer);
                                                                AlertDialog2 create = alertDialogBuilder.create();
                                                                // flags is assigned, not OR-ed, so 2
                                                                // (FLAG_DIM_BEHIND) replaces any other flags in
                                                                // these params, and the background dims to 0.9.
                                                                WindowManager.LayoutParams layoutParamsOf = LayoutInflaters.layoutParamsOf(create);
                                                                layoutParamsOf.flags = 2;
                                                                layoutParamsOf.dimAmount = 0.9f;
                                                                Window window = create.getWindow();
                                                                Intrinsics.checkNotNull(window);
                                                                window.setAttributes(layoutParamsOf);
                                                                // Boxing maps a null paint state to null, so both a
                                                                // missing state and a missing count take the dismiss
                                                                // branch.
                                                                PaintState paintState = (PaintState) getViewModel().stateLive.getValue();
                                                                if ((paintState != null ? Integer.valueOf(paintState.stitchCount) : null) != null) {
                                                                    setupViews();
                                                                    LayoutViews layoutViews2 = this.binding;
                                                                    Intrinsics.checkNotNull(layoutViews2);
                                                                    // These three views route clicks to onClick, which
                                                                    // acts only on the cancel, free_painting and price
                                                                    // ids.
                                                                    layoutViews2.footerView.setOnClickListener(this);
                                                                    LayoutViews layoutViews3 = this.binding;
                                                                    Intrinsics.checkNotNull(layoutViews3);
                                                                    layoutViews3.titleView.setOnClickListener(this);
                                                                    LayoutViews layoutViews4 = this.binding;
                                                                    Intrinsics.checkNotNull(layoutViews4);
                                                                    layoutViews4.captionView.setOnClickListener(this);
                                                                    LayoutViews layoutViews5 = this.binding;
                                                                    Intrinsics.checkNotNull(layoutViews5);
                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) layoutViews5.extraView;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "gifView");
                                                                    // Coil loads the raw painting resource into the
                                                                    // image view through enqueue, which returns without
                                                                    // waiting for the load.
                                                                    Integer valueOf = Integer.valueOf(R.raw.painting);
                                                                    ImageLoader imageLoader = Coil.imageLoader(appCompatImageView2.getContext());
                                                                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView2.getContext());
                                                                    imageRequestBuilder.data(valueOf);
                                                                    imageRequestBuilder.target(appCompatImageView2);
                                                                    ImageRequest imageRequest = imageRequestBuilder.build();
                                                                    imageLoader.enqueue(imageRequest);
                                                                    // Next, a RadioSelectionListener is attached to the
                                                                    // radio group, and paintingsFlow is observed.
                                                                    LayoutViews layoutViews6 = this.binding;
                                                                    Intrinsics.checkNotNull(layoutViews6);
                                                                    ((RadioGroup) layoutViews6.nestedView).setOnCheckedChangeListener(new RadioSelectionListener(this, 1));
                                                                    getViewModel().paintingsFlow.observe(this, new CallbackObserver(11, new CounterLambda(this, 2)));
                                                                } else {
                                                                    // Without a stitch count, dismissal is requested,
                                                                    // but the created dialog is still returned, since
                                                                    // this method must return one.
                                                                    dismissInternal(false, false);
                                                                }
                                                                return create;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into a readable name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the two flows observed in setupViews are detached here.
        getViewModel().stateFlow.removeObservers(this);
        getViewModel().appStateFlow.removeObservers(this);
        // Dropping the binding keeps the destroyed views from being held by the fragment.
        this.binding = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Cancel only dismisses. Other ids fall through to the free-painting and price branches,
        // and unknown ids do nothing.
        if (id != R.id.cancel) {
            if (id != R.id.free_painting) {
                if (id == R.id.price) {
                    Integer num = (Integer) getViewModel().stateFlow.getValue();
                    // A missing balance counts as 0. Example: stitch2000 is selected and the
                    // balance is 150, so 150 < 200 opens the purchase dialog and this one closes.
                    // With a balance of 250 the flow continues below.
                    if ((num != null ? num : Integer.valueOf(0)).intValue() < (this.selectedStitchId == R.id.stitch1000 ? 100 : this.selectedStitchId == R.id.stitch2000 ? 200 : 300)) {
                        new PurchaseBeansDialogFragment(true).show(requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
                        dismissInternal(false, false);
                        return;
                    }
                    // Pays the price through saveProgress(price, 12), then records the stitch
                    // count; 100, 200 and 300 pair with 1000, 2000 and 3000.
                    KnittingViewModel viewModel = getViewModel();
                    int i = this.selectedStitchId;
                    int i3 = 100;
                    if (i != R.id.stitch1000) {
                        if (i == R.id.stitch2000) {
                            i3 = 200;
                        } else {
                            i3 = 300;
                        }
                    }
                    viewModel.saveProgress(i3, 12);
                    getViewModel().setPaintings(getStitchCount());
                    dismissInternal(false, false);
                    return;
                }
                return;
            }
            // Free painting records the selected count without charging the balance.
            getViewModel().setPaintings(getStitchCount());
            KnittingViewModel viewModel2 = getViewModel();
            // getClass() throws if the view model is null, before the coroutine is launched.
            viewModel2.getClass();
            // The block is launched on the IO dispatcher in the view model's scope and is not
            // awaited, so the dialog closes while it runs.
            BuildersKt.launch(NumberFormatter.viewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendBlock(viewModel2, null));
            dismissInternal(false, false);
            return;
        }
        dismissInternal(false, false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // Any exception from the standard show is caught. A fallback object built on the same
        // manager then receives this fragment and the tag instead.
        try {
            super.show(fragmentManager, str);
        } catch (Exception unused) {
            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager);
            backStackRecord.h(0, this, str, 1);
            backStackRecord.e(true);
        }
    }

    /**
     * Maps the selection to a stitch count. Only stitch1000 gives 1000 and only stitch2000 gives
     * 2000; every other id falls to 3000.
     */
    public final int getStitchCount() {
        int i = this.selectedStitchId;
        if (i != R.id.stitch1000) {
            if (i == R.id.stitch2000) {
                return 2000;
            }
            return 3000;
        }
        return 1000;
    }
}
