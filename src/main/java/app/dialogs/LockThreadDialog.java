/*
 * A dialog fragment that offers to lock one thread of the current pattern. onCreateDialog inflates
 * lock_thread_dialog, requires each child view and builds the binding and an alert dialog. It then
 * reads the colour index from the view model's state to choose the thread symbol, fills the price
 * and message texts, and registers CounterUpdateCallback observers on stateFlow, appStateFlow and
 * locksFlow. onClick handles three views: cancel, free_lock, which launches
 * ReloadGameDataCoroutine, and price, which compares the Integer in stateFlow with lockCost. When
 * that value is too small, price opens PurchaseBeansDialogFragment; otherwise it calls
 * saveProgress. All steps share the lazily created view model, and the binding is valid only
 * between onCreateDialog and onDestroyView.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.binding.NativeAdBinding;
import kotlinx.coroutines.BuildersKt;
import app.dispatch.PermissionCallback;
import kotlinx.coroutines.Dispatchers;
import app.format.NumberFormatter;
import app.state.PaintState;
import app.game.ReloadGameDataCoroutine;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Lazy;
import app.observers.CallbackObserver;
import knitting.Symbols;
import kotlin.jvm.internal.Intrinsics;
import app.session.LayoutInflaters;
import app.subscribe.PurchaseBeansDialogFragment;
import viewutils.ViewBindingUtils;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;
import kotlinx.coroutines.CoroutineStart;

public final class LockThreadDialog extends HiltBaseFragment implements View.OnClickListener {
    public static final int DEFAULT_ID = 0;
    /**
     * Null before onCreateDialog and again after onDestroyView. Each use reads the field again and
     * checks that it is not null.
     */
    public NativeAdBinding binding;
    /**
     * Starts as "0" and is replaced by the symbol for the selected colour before any text is
     * formatted with it.
     */
    public String threadName;
    /**
     * Set to 80 in the constructor. The price label, the message text and the balance check in
     * onClick all read this one value.
     */
    public final int lockCost;
    /**
     * Built on the first getValue by the PermissionCallback producer below, which receives this
     * fragment and 28. Until then no view model has been looked up.
     */
    public final Lazy viewModel;

    public LockThreadDialog() {
        super(10);
        this.lockCost = 80;
        this.threadName = "0";
        PermissionCallback producer = new PermissionCallback(this, 28);
        this.viewModel = kotlin.LazyKt.lazy(producer);
    }

    /**
     * Every call goes through the lazy holder, so after the first call it returns the same
     * instance each time.
     */
    public final KnittingViewModel getViewModel() {
        return (KnittingViewModel) this.viewModel.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // id always holds the child being looked up. When a lookup fails, the exception at the end
        // names that exact resource.
        int id = R.id.balance;
        LayoutInflater from = LayoutInflater.from(getContext());
        View view = from.inflate(R.layout.lock_thread_dialog, (ViewGroup) null, false);
        // Each lookup must succeed before the next one runs. The first null skips the rest and
        // falls through to the throw. balance_icon is only checked for presence; its view is not
        // passed on.
        CountAnimationTextView countAnimationTextView = (CountAnimationTextView) ViewBindingUtils.findChildViewById(id, view);
        if (countAnimationTextView != null) {
            id = R.id.balance_icon;
            if (((ImageView) ViewBindingUtils.findChildViewById(id, view)) != null) {
                id = R.id.cancel;
                TextView textView = (TextView) ViewBindingUtils.findChildViewById(id, view);
                if (textView != null) {
                    id = R.id.description;
                    TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(id, view);
                    if (textView2 != null) {
                        id = R.id.free_lock;
                        TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(id, view);
                        if (textView3 != null) {
                            id = R.id.gif_view;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindingUtils.findChildViewById(id, view);
                            if (appCompatImageView != null) {
                                id = R.id.price;
                                TextView textView4 = (TextView) ViewBindingUtils.findChildViewById(id, view);
                                if (textView4 != null) {
                                    id = R.id.title;
                                    TextView textView5 = (TextView) ViewBindingUtils.findChildViewById(id, view);
                                    if (textView5 != null) {
                                        id = R.id.title_layout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, view);
                                        if (constraintLayout != null) {
                                            id = R.id.video_ad;
                                            TextView textView6 = (TextView) ViewBindingUtils.findChildViewById(id, view);
                                            if (textView6 != null) {
                                                // The binding takes the root layout and nine of the
                                                // found views, with 1 as the last argument. The code
                                                // below reaches those views through fields such as
                                                // price, store, body, stars, media, advertiser and
                                                // headline.
                                                this.binding = new NativeAdBinding((LinearLayout) view, countAnimationTextView, textView, textView2, textView3, appCompatImageView, textView4, textView5, constraintLayout, textView6, 1);
                                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
                                                NativeAdBinding binding = this.binding;
                                                Intrinsics.checkNotNull(binding);
                                                // Both branches cast the root to LinearLayout, so
                                                // the dialog shows the inflated layout whatever
                                                // layoutId holds.
                                                int type = binding.layoutId;
                                                ViewGroup root = binding.root;
                                                LinearLayout rootLayout;
                                                switch (type) {
                                                    case 0:
                                                        rootLayout = (LinearLayout) root;
                                                        break;
                                                    default:
                                                        rootLayout = (LinearLayout) root;
                                                        break;
                                                }
                                                alertDialogBuilder.setView(rootLayout);
                                                AlertDialog2 create = alertDialogBuilder.create();
                                                WindowManager.LayoutParams attributesParams = LayoutInflaters.windowAttributes(create);
                                                // The value 2 is FLAG_DIM_BEHIND, and with a
                                                // dimAmount of 0.9 the screen behind the dialog is
                                                // almost black. Assigning flags replaces any other
                                                // window flags the attributes held.
                                                attributesParams.flags = 2;
                                                attributesParams.dimAmount = 0.9F;
                                                Window window = create.getWindow();
                                                Intrinsics.checkNotNull(window);
                                                window.setAttributes(attributesParams);
                                                // When there is no view model, or no colour index
                                                // (checked next), n(false, false) is called. The
                                                // dialog is then returned without texts, listeners
                                                // or observers, because onCreateDialog must still
                                                // return a Dialog.
                                                if (getViewModel() == null) {
                                                    n(false, false);
                                                    return create;
                                                }
                                                PaintState value = (PaintState) getViewModel().stateLive.getValue();
                                                // A null state and a state whose index is null both
                                                // lead to the early return below.
                                                Integer num = value == null ? null : value.index;
                                                if (num == null) {
                                                    n(false, false);
                                                    return create;
                                                }
                                                // The colour index picks the thread symbol. An index
                                                // outside the table throws
                                                // ArrayIndexOutOfBoundsException.
                                                this.threadName = Symbols.chars[num.intValue()];
                                                androidx.lifecycle.LiveData observe = getViewModel().stateFlow;
                                                // The observer is tied to this fragment's lifecycle.
                                                // CounterUpdateCallback built with 0 receives each
                                                // stateFlow value.
                                                observe.observe(this, new CallbackObserver(13, new CounterUpdateCallback(this, 0)));
                                                NativeAdBinding binding2 = this.binding;
                                                Intrinsics.checkNotNull(binding2);
                                                // With lockCost at 80, the price label shows
                                                // NumberFormatter.format(80).
                                                binding2.price.setText(NumberFormatter.format(this.lockCost));
                                                NativeAdBinding binding3 = this.binding;
                                                Intrinsics.checkNotNull(binding3);
                                                String string = requireContext().getString(R.string.protect_thread);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                // protect_thread is given the thread symbol, and
                                                // protect_ad_msg below is given the cost as an
                                                // Integer. Each string needs a placeholder of the
                                                // matching kind, or String.format throws.
                                                binding3.store.setText(String.format(string, this.threadName));
                                                NativeAdBinding binding4 = this.binding;
                                                Intrinsics.checkNotNull(binding4);
                                                String string2 = requireContext().getString(R.string.protect_ad_msg);
                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                binding4.body.setText(String.format(string2, Integer.valueOf(this.lockCost)));
                                                NativeAdBinding binding5 = this.binding;
                                                Intrinsics.checkNotNull(binding5);
                                                ((TextView) binding5.stars).setVisibility(View.VISIBLE);
                                                NativeAdBinding binding6 = this.binding;
                                                Intrinsics.checkNotNull(binding6);
                                                KnittingApp app = KnittingApp.instance;
                                                ((TextView) binding6.stars).setEnabled(AdManager.getInstance().isRewardedAdLoaded());
                                                NativeAdBinding binding7 = this.binding;
                                                Intrinsics.checkNotNull(binding7);
                                                ((TextView) binding7.stars).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 9));
                                                androidx.lifecycle.LiveData observe2 = getViewModel().appStateFlow;
                                                // The observer is added only when appStateFlow is
                                                // not null; it uses CounterUpdateCallback built with
                                                // 1.
                                                if (observe2 != null) {
                                                    observe2.observe(this, new CallbackObserver(13, new CounterUpdateCallback(this, 1)));
                                                }
                                                NativeAdBinding binding8 = this.binding;
                                                Intrinsics.checkNotNull(binding8);
                                                // price, advertiser and headline all send clicks to
                                                // this fragment's onClick, which tells them apart by
                                                // view id.
                                                binding8.price.setOnClickListener(this);
                                                NativeAdBinding binding9 = this.binding;
                                                Intrinsics.checkNotNull(binding9);
                                                binding9.advertiser.setOnClickListener(this);
                                                NativeAdBinding binding10 = this.binding;
                                                Intrinsics.checkNotNull(binding10);
                                                binding10.headline.setOnClickListener(this);
                                                NativeAdBinding binding11 = this.binding;
                                                Intrinsics.checkNotNull(binding11);
                                                AppCompatImageView imageView = binding11.media;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "gifView");
                                                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                                                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                                                // The raw lock resource is handed to Coil for the
                                                // gif view. enqueue returns at once, and the image
                                                // shows once it is decoded.
                                                requestBuilder.data(Integer.valueOf(R.raw.lock));
                                                requestBuilder.target(imageView);
                                                ImageRequest request = requestBuilder.build();
                                                imageLoader.enqueue(request);
                                                androidx.lifecycle.LiveData observe3 = getViewModel().locksFlow;
                                                // CounterUpdateCallback built with 2 receives each
                                                // locksFlow value for as long as this fragment's
                                                // lifecycle allows.
                                                observe3.observe(this, new CallbackObserver(13, new CounterUpdateCallback(this, 2)));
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the cancel, free_lock and price ids are handled; a click on any other view does
        // nothing.
        int id = view.getId();
        if (id == R.id.cancel) {
            n(false, false);
        } else if (id == R.id.free_lock) {
            KnittingViewModel viewModel = getViewModel();
            viewModel.getClass();
            // The coroutine is launched and markPainted runs straight after it without waiting,
            // followed by n(false, false).
            BuildersKt.launch(NumberFormatter.viewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ReloadGameDataCoroutine(viewModel, null));
            getViewModel().markPainted();
            n(false, false);
        } else if (id == R.id.price) {
            // A missing value counts as 0, so before stateFlow holds anything the check below
            // always fails and the purchase dialog opens.
            Number valueOf = (Integer) getViewModel().stateFlow.getValue();
            if (valueOf == null) {
                valueOf = 0;
            }
            int intValue = ((Integer) valueOf).intValue();
            // Example: a value of 50 is below 80, so the purchase branch runs; a value of 80 or
            // more goes on to pay.
            int threadNum = this.lockCost;
            // Not enough beans: offer to buy more instead
            if (intValue < threadNum) {
                new PurchaseBeansDialogFragment(true).show(requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
                n(false, false);
                return;
            }
            KnittingViewModel viewModel2 = getViewModel();
            // The paying path passes lockCost and 6 to saveProgress, then calls markPainted as the
            // free_lock branch does.
            viewModel2.saveProgress(threadNum, 6);
            getViewModel().markPainted();
            n(false, false);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Observers on stateFlow and appStateFlow registered with this fragment are removed.
        // Clearing binding then drops every view reference, so any code that reads binding must
        // run before this point or check it for null.
        getViewModel().stateFlow.removeObservers(this);
        getViewModel().appStateFlow.removeObservers(this);
        this.binding = null;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // Any Exception thrown by super.show is caught here. The fallback creates a transaction on
        // the same manager, adds this fragment to it with the same tag through h, and calls
        // e(true), so the caller never sees the exception.
        try {
            super.show(fragmentManager, str);
        } catch (Exception e) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.h(0, this, str, 1);
            transaction.e(true);
        }
    }
}
