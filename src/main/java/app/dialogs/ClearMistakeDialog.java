/*
 * Presents a confirmation dialog for unpicking mistakes. onCreateDialog inflates
 * clear_mistake_dialog, gathers its views into a NativeAdBinding, fills the price, title and
 * message from mistakeCount, and subscribes to three LiveData streams of the shared
 * KnittingViewModel. onClick then branches on the tapped view's id: a free unpick run as a
 * background ClearMistakesTask, a paid unpick checked against the balance held in stateFlow, a
 * rewarded video, or cancel. binding is non-null only between onCreateDialog and onDestroyView,
 * which detaches the observers before clearing it. show falls back to a manual transaction when
 * the normal path throws.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.binding.NativeAdBinding;
import app.callback.ActivityResultHandler;
import app.dispatch.PermissionCallback;
import app.game.ClearMistakesTask;
import app.observers.CallbackObserver;
import app.subscribe.PurchaseBeansDialogFragment;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;

import kotlinx.coroutines.BuildersKt;
import androidx.appcompat.app.AlertDialog;
import app.format.NumberFormatter;
import kotlin.jvm.functions.Function0;
import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.session.LayoutInflaters;
import kotlinx.coroutines.CoroutineStart;

/**
 * Acts as its own click listener for the four views registered in onCreateDialog.
 */
public final class ClearMistakeDialog extends HiltBaseFragment implements View.OnClickListener {
  public static final int DEFAULT_VALUE = 0;
  /**
   * The PermissionCallback built in the constructor supplies the value on the first getViewModel
   * call; the lazy then caches it, so every later call returns that same instance.
   */
  public final kotlin.Lazy viewModelLazy;
  /**
   * Holds the inflated views. It is set in onCreateDialog and reset to null in onDestroyView, so
   * any read outside that window fails the checkNotNull calls.
   */
  public NativeAdBinding binding;
  /**
   * Shown as the price and compared against the balance in onClick. It also fills both formatted
   * strings and is passed to saveProgress on a paid unpick.
   */
  public int mistakeCount = 25;
  /**
   * Called after a free or a paid unpick. It stays EmptyUnitLambda.INSTANCE until a caller assigns
   * its own action.
   */
  public Function0 onUnpick = EmptyUnitLambda.INSTANCE;

  public ClearMistakeDialog() {
    super(14);
    PermissionCallback callback = new PermissionCallback(this, 29);
    // The callback is not run here; it runs only when viewModelLazy is first read.
    viewModelLazy = kotlin.LazyKt.lazy(callback);
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    // The layout is inflated with a null parent, so the root's own layout_ attributes are not
    // applied at inflation.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.clear_mistake_dialog, null, false);
    // viewId always names the view about to be looked up, so a failed lookup is reported with that
    // exact id. For example, when balance and balance_icon exist but cancel is missing, viewId is
    // R.id.cancel when the exception is built.
    int viewId = R.id.balance;
    CountAnimationTextView balanceView = (CountAnimationTextView) ViewBindingUtils.findChildViewById(R.id.balance, view);
    if (balanceView != null) {
      viewId = R.id.balance_icon;
      // balance_icon is only checked for presence; it is not passed into the binding.
      if ((ImageView) ViewBindingUtils.findChildViewById(R.id.balance_icon, view) != null) {
        viewId = R.id.cancel;
        TextView cancelView = (TextView) ViewBindingUtils.findChildViewById(R.id.cancel, view);
        if (cancelView != null) {
          viewId = R.id.description;
          TextView descriptionView = (TextView) ViewBindingUtils.findChildViewById(R.id.description, view);
          if (descriptionView != null) {
            viewId = R.id.free_unpick;
            TextView freeUnpickView = (TextView) ViewBindingUtils.findChildViewById(R.id.free_unpick, view);
            if (freeUnpickView != null) {
              viewId = R.id.img;
              AppCompatImageView imgView = (AppCompatImageView) ViewBindingUtils.findChildViewById(R.id.img, view);
              if (imgView != null) {
                viewId = R.id.price;
                TextView priceView = (TextView) ViewBindingUtils.findChildViewById(R.id.price, view);
                if (priceView != null) {
                  viewId = R.id.title;
                  TextView titleView = (TextView) ViewBindingUtils.findChildViewById(R.id.title, view);
                  if (titleView != null) {
                    viewId = R.id.title_layout;
                    ConstraintLayout titleLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.title_layout, view);
                    if (titleLayout != null) {
                      viewId = R.id.video_ad;
                      TextView videoAdView = (TextView) ViewBindingUtils.findChildViewById(R.id.video_ad, view);
                      if (videoAdView != null) {
                        binding = new NativeAdBinding((LinearLayout) view, balanceView, cancelView, descriptionView, freeUnpickView, imgView, priceView, titleView, titleLayout, videoAdView, 0);
                        // Each observer is wrapped in a CallbackObserver and tied to this fragment
                        // as lifecycle owner; onDestroyView removes all three again.
                        androidx.lifecycle.LiveData stateFlow = getViewModel().stateFlow;
                        ButtonCountObserver countObserver = new ButtonCountObserver(this, 0);
                        stateFlow.observe(this, new CallbackObserver(14, countObserver));
                        NativeAdBinding priceBinding = binding;
                        Intrinsics.checkNotNull(priceBinding);
                        // With the default mistakeCount of 25, the price label shows
                        // NumberFormatter's rendering of 25.
                        String count = NumberFormatter.formatNumber(mistakeCount);
                        priceBinding.price.setText(count);
                        androidx.lifecycle.LiveData clearsFlow = getViewModel().clearsFlow;
                        ButtonCountObserver clearsObserver = new ButtonCountObserver(this, 1);
                        clearsFlow.observe(this, new CallbackObserver(14, clearsObserver));
                        NativeAdBinding storeBinding = binding;
                        Intrinsics.checkNotNull(storeBinding);
                        // unpick_mistakes and unpick_msg are used as format patterns with
                        // mistakeCount as the only argument, so each is expected to hold a
                        // placeholder for it. String.format here uses the default locale.
                        String unpickMistakes = requireContext().getString(R.string.unpick_mistakes);
                        Intrinsics.checkNotNullExpressionValue(unpickMistakes, "getString(...)");
                        String titleText = String.format(unpickMistakes, mistakeCount);
                        storeBinding.store.setText(titleText);
                        NativeAdBinding bodyBinding = binding;
                        Intrinsics.checkNotNull(bodyBinding);
                        String unpickMsg = requireContext().getString(R.string.unpick_msg);
                        Intrinsics.checkNotNullExpressionValue(unpickMsg, "getString(...)");
                        String messageText = String.format(unpickMsg, mistakeCount);
                        bodyBinding.body.setText(messageText);
                        NativeAdBinding mediaBinding = binding;
                        Intrinsics.checkNotNull(mediaBinding);
                        mediaBinding.media.setImageResource(R.drawable.dialogs_unpick);
                        androidx.lifecycle.LiveData appStateFlow = getViewModel().appStateFlow;
                        ButtonCountObserver appStateObserver = new ButtonCountObserver(this, 2);
                        appStateFlow.observe(this, new CallbackObserver(14, appStateObserver));
                        NativeAdBinding starsBinding = binding;
                        Intrinsics.checkNotNull(starsBinding);
                        ((TextView) starsBinding.stars).setOnClickListener(this);
                        NativeAdBinding headlineBinding = binding;
                        Intrinsics.checkNotNull(headlineBinding);
                        headlineBinding.headline.setOnClickListener(this);
                        NativeAdBinding priceClickBinding = binding;
                        Intrinsics.checkNotNull(priceClickBinding);
                        priceClickBinding.price.setOnClickListener(this);
                        NativeAdBinding advertiserBinding = binding;
                        Intrinsics.checkNotNull(advertiserBinding);
                        advertiserBinding.advertiser.setOnClickListener(this);
                        // requireActivity throws if the fragment is not attached, so the dialog
                        // can only be built while attached.
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                        NativeAdBinding rootBinding = binding;
                        Intrinsics.checkNotNull(rootBinding);
                        int variant = rootBinding.layoutId;
                        ViewGroup rootView = rootBinding.root;
                        LinearLayout root;
                        // The binding class is shared by several layouts; every variant has a LinearLayout root here.
                        switch (variant) {
                          case 0:
                            root = (LinearLayout) rootView;
                            break;
                          default:
                            root = (LinearLayout) rootView;
                            break;
                        }
                        builder.setView(root);
                        AlertDialog dialog = builder.create();
                        WindowManager.LayoutParams params = LayoutInflaters.getWindowAttributes(dialog);
                        // The value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Assigning it
                        // replaces any flags the window already had, and dimAmount 0.9 then
                        // darkens the content behind the dialog heavily.
                        params.flags = 2;
                        params.dimAmount = 0.9F;
                        Window window = dialog.getWindow();
                        Intrinsics.checkNotNull(window);
                        // The edited attributes only take effect once set back on the window;
                        // checkNotNull fails fast if the dialog has no window.
                        window.setAttributes(params);
                        return dialog;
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
    // Reached only when some lookup returned null; the resource name of viewId goes into the
    // exception message.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final KnittingViewModel getViewModel() {
    // The first call runs the lazy initializer. The three LiveData fields are read through this
    // getter on each use.
    return (KnittingViewModel) viewModelLazy.getValue();
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    switch (view.getId()) {
      case R.id.cancel:
        n(false, false);
        break;
      case R.id.free_unpick:
        // onUnpick runs first, then ClearMistakesTask is launched on the IO dispatcher. The
        // following call does not wait for the task to finish.
        onUnpick.invoke();
        KnittingViewModel model = getViewModel();
        model.getClass();
        BuildersKt.launch(NumberFormatter.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearMistakesTask(model, null));
        n(false, false);
        break;
      case R.id.price:
        // A null balance counts as 0. With mistakeCount 25, a balance of 10 opens the bean
        // purchase dialog, while a balance of 30 calls saveProgress(25, 16) and then onUnpick.
        Number number = (Integer) getViewModel().stateFlow.getValue();
        if ((number == null ? Integer.valueOf(0) : number).intValue() < mistakeCount) {
          new PurchaseBeansDialogFragment(true).show(requireActivity().getSupportFragmentManager(), "PurchaseBeansDialog");
          n(false, false);
        } else {
          KnittingViewModel vm = getViewModel();
          int count = mistakeCount;
          // onUnpick is called only after saveProgress returns.
          vm.saveProgress(count, 16);
          onUnpick.invoke();
          n(false, false);
        }
        break;
      case R.id.video_ad:
        KnittingApp instance = KnittingApp.instance;
        // When no rewarded ad is loaded, this branch does nothing and the dialog stays open.
        if (AdManager.getApp().isRewardedAdLoaded()) {
          KnittingApp app = AdManager.getApp();
          FragmentActivity activity = requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
          // The reward outcome goes to an ActivityResultHandler bound to this dialog; the second
          // argument is passed as null.
          app.showRewardedAd(activity, null, new ActivityResultHandler(this, 21));
          n(false, false);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The observers registered in onCreateDialog are removed before binding is nulled, so none of
    // them receives a value afterwards.
    getViewModel().stateFlow.removeObservers(this);
    getViewModel().clearsFlow.removeObservers(this);
    getViewModel().appStateFlow.removeObservers(this);
    // Dropping the view references lets the views be collected once the view is gone; binding is
    // rebuilt on the next onCreateDialog.
    binding = null;
  }

  @Override
  public final void show(FragmentManager manager, String tag) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    // DialogFragment.show commits a transaction, which throws IllegalStateException once the host
    // state has been saved; any Exception is caught here.
    try {
      super.show(manager, tag);
    } catch (Exception e) {
      // Fall back to adding the dialog with a commit that allows state loss.
      androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
      transaction.h(0, this, tag, 1);
      transaction.e(true);
    }
  }
}
