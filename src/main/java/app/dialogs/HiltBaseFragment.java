/*
 * An abstract base for the app's dialog fragments in which one integer, fixed per instance,
 * selects a branch in every overridden hook: 21 numbered cases (0 to 20) plus a default for any
 * other value. Checked branch by branch, injectOnce is the only hook whose behaviour depends on
 * the variant. The other hooks build the same shared state in the same way: one object created
 * lazily from new hf.g_2(this) under a per-instance lock, and one context wrapper built from the
 * superclass context together with a flag. An attach runs in a fixed order: super.onAttach, then
 * (for the Activity overload only) a check that any existing wrapper belongs to that activity,
 * then the wrapper step, then a one-time step that casts b() and this to the types paired with the
 * variant. getContext returns the wrapper rather than the superclass context. The layout inflater
 * and the view-model factory are passed through helper calls along with this fragment.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.profile.ProfileComponent;
import app.gallery.UnlockDialogFragment;
import app.rewards.CoinComponent;
import app.callback.CourseViewDialog;
import app.rewards.RewardComponent;
import app.callback.RecentWorkDialog;
import app.subscribe.PurchaseBeansDialogFragment;
import app.subscribe.PurchaseComponent;
import app.subscribe.SubscribeComponent;
import app.subscribe.TransactionDialogFragment;
import app.theme.ThemeComponent;
import app.theme.ThemeOwner;
import com.dradenex.coloring.crossstitch.ui.dialog.RateDialog;
import dagger.hilt.internal.Preconditions;
import app.common.Extensions;

/**
 * Shared Hilt base of the app's dialog fragments; {@code variant} tells which subclass this instance is.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.s_2 implements jf.b_2 {
  /**
   * Fixed in the constructor and never reassigned. Every overridden hook switches on it. Values 0
   * to 20 have their own branches; any other value, negative ones included, takes the default
   * branch, so 21 and -1 behave the same.
   */
  public final int variant;

  /**
   * Leaves componentManager and contextWrapper null, so no component or context work happens until
   * first use. Setting injected to false here means the one-time step in injectOnce runs on the
   * first attach of each new instance.
   */
  public HiltBaseFragment(int variant) {
    super();
    this.variant = variant;
    this.componentLock = new Object();
    this.injected = false;
  }
  /**
   * Null until componentManager() first runs, then holds the single object that
   * createComponentManager built for this fragment. It is volatile, so a thread that reads it as
   * non-null outside the lock also sees the assignment that was made inside the lock.
   */
  public volatile hf.g_2 componentManager;

  /**
   * Monitor used only for the lazy creation of componentManager. Each instance has its own, so two
   * fragments creating their objects never block each other.
   */
  public final Object componentLock;

  /**
   * Overrides b() by delegating to the b() of the lazily created object, so the first call here
   * also triggers its creation. injectOnce casts this result to the component type paired with the
   * variant.
   */
  @Override
  public final Object b() {
    switch (variant) {
      case 0: {
        break;
      }
      case 1: {
        break;
      }
      case 2: {
        break;
      }
      case 3: {
        break;
      }
      case 4: {
        break;
      }
      case 5: {
        break;
      }
      case 6: {
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        break;
      }
      case 9: {
        break;
      }
      case 10: {
        break;
      }
      case 11: {
        break;
      }
      case 12: {
        break;
      }
      case 13: {
        break;
      }
      case 14: {
        break;
      }
      case 15: {
        break;
      }
      case 16: {
        break;
      }
      case 17: {
        break;
      }
      case 18: {
        break;
      }
      case 19: {
        break;
      }
      case 20: {
        break;
      }
      default: {
        break;
      }
    }
    // Every variant reaches this line, and the result always comes from the same cached object, so
    // adding a variant needs no change here.
    return componentManager().b();
  }

  /**
   * Returns the one object for this fragment, creating it on the first call. Each numbered variant
   * calls its own helper, and the default runs the same steps inline. All of them read and write
   * the same field under the same lock, so every path hands back the same instance.
   */
  public final hf.g_2 componentManager() {
    switch (variant) {
      case 0: {
        return componentManagerForVariant0();
      }
      case 1: {
        return componentManagerForVariant1();
      }
      case 2: {
        return componentManagerForVariant2();
      }
      case 3: {
        return componentManagerForVariant3();
      }
      case 4: {
        return componentManagerForVariant4();
      }
      case 5: {
        return componentManagerForVariant5();
      }
      case 6: {
        return componentManagerForVariant6();
      }
      case 7: {
        return componentManagerForVariant7();
      }
      case 8: {
        return componentManagerForVariant8();
      }
      case 9: {
        return componentManagerForVariant9();
      }
      case 10: {
        return componentManagerForVariant10();
      }
      case 11: {
        return componentManagerForVariant11();
      }
      case 12: {
        return componentManagerForVariant12();
      }
      case 13: {
        return componentManagerForVariant13();
      }
      case 14: {
        return componentManagerForVariant14();
      }
      case 15: {
        return componentManagerForVariant15();
      }
      case 16: {
        return componentManagerForVariant16();
      }
      case 17: {
        return componentManagerForVariant17();
      }
      case 18: {
        return componentManagerForVariant18();
      }
      case 19: {
        return componentManagerForVariant19();
      }
      case 20: {
        return componentManagerForVariant20();
      }
      default: {
        // Values outside 0 to 20 run the lazy creation inline instead of through a helper. The
        // field and the lock are the ones the helpers use, so the result is the same instance.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }
    }
  }

  /**
   * Builds a new object on every call, passing this fragment. Calling it directly would bypass the
   * cached field, so other code should go through componentManager() to keep one object per
   * fragment.
   */
  public final hf.g_2 createComponentManager() {
    switch (variant) {
      case 0: {
        break;
      }
      case 1: {
        break;
      }
      case 2: {
        break;
      }
      case 3: {
        break;
      }
      case 4: {
        break;
      }
      case 5: {
        break;
      }
      case 6: {
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        break;
      }
      case 9: {
        break;
      }
      case 10: {
        break;
      }
      case 11: {
        break;
      }
      case 12: {
        break;
      }
      case 13: {
        break;
      }
      case 14: {
        break;
      }
      case 15: {
        break;
      }
      case 16: {
        break;
      }
      case 17: {
        break;
      }
      case 18: {
        break;
      }
      case 19: {
        break;
      }
      case 20: {
        break;
      }
      default: {
        break;
      }
    }
    return new hf.g_2(this);
  }

  /**
   * Lazy creation for variant 0. The helpers for variants 1 to 20 below repeat it step for step,
   * and the default branch of componentManager inlines the same steps.
   */
  private final hf.g_2 componentManagerForVariant0() {
    // The outer check skips the lock once the object exists. Example: two threads call while the
    // field is null and both pass this check. The first takes the lock, creates the object and
    // assigns it. The second then takes the lock, finds the field set and returns that same
    // object.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-reading the field inside the lock is what makes creation happen only once. Without
        // this check, a thread that waited on the lock would replace the instance the first thread
        // had already assigned.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    // Non-null on both the fast path and the locked path, so callers never receive null here
    // unless createComponentManager throws.
    return componentManager;
  }

  /**
   * Reached only when variant is 1. Same double-checked creation as variant 0, on the same field
   * and lock.
   */
  private final hf.g_2 componentManagerForVariant1() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only when variant is 2. Same steps as variant 0.
   */
  private final hf.g_2 componentManagerForVariant2() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only when variant is 3. Same steps as variant 0.
   */
  private final hf.g_2 componentManagerForVariant3() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant4() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant5() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant6() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant7() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only when variant is 8. Same steps as variant 0.
   */
  private final hf.g_2 componentManagerForVariant8() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant9() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant10() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant11() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant12() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only when variant is 13. Same steps as variant 0.
   */
  private final hf.g_2 componentManagerForVariant13() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant14() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant15() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant16() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant17() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant18() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final hf.g_2 componentManagerForVariant19() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only when variant is 20, the highest numbered case. Same steps as variant 0.
   */
  private final hf.g_2 componentManagerForVariant20() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  /**
   * Built once from the superclass context and this fragment, then reused. It stays null until the
   * first initContextWrapper call, made either from onAttach or from getContext.
   * onAttach(Activity) checks it against the activity being attached.
   */
  public hf.j_2 contextWrapper;

  /**
   * Computed by y4.f_2.X from the same superclass context at the moment the wrapper is built, and
   * not refreshed afterwards. getContext reads it to decide whether to keep returning the wrapper
   * once the superclass context is null.
   */
  public boolean hasParentContext;

  /**
   * Guards injectOnce. It is false from the constructor, set to true on the first injectOnce call,
   * and not reset anywhere in this class, so a fragment attached twice runs the one-time step only
   * once.
   */
  public boolean injected;

  /**
   * Attach path for the Activity overload. The order is: superclass first, then a check that any
   * existing wrapper belongs to this activity, then the wrapper step, then the one-time step. The
   * check is the only thing the Context overload below does not do.
   */
  @Override
  public final void onAttach(Activity activity) {
    switch (variant) {
      case 0: {
        super.onAttach(activity);
        // Read into a local before the check, so the comparison sees the wrapper from any earlier
        // attach before initContextWrapperForVariant0 can create one.
        hf.j_2 contextWrapper = this.contextWrapper;
        // Passes on a first attach, when no wrapper exists. It also passes on a re-attach where
        // hf.g_2.c(wrapper) returns the same activity instance, compared with ==. Otherwise
        // Preconditions.checkState throws IllegalStateException with this message, and neither the
        // wrapper step nor injectOnce runs.
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing if an earlier attach already built the wrapper, so a re-attach keeps the
        // first wrapper.
        this.initContextWrapperForVariant0();
        // Runs after the wrapper step. The injected flag turns every later attach into a no-op
        // here.
        this.injectOnce();
        break;
      }
      case 1: {
        // Same order and check as variant 0. The helper named below builds the wrapper exactly as
        // initContextWrapperForVariant0 does.
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant1();
        this.injectOnce();
        break;
      }
      case 2: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant2();
        this.injectOnce();
        break;
      }
      case 3: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant3();
        this.injectOnce();
        break;
      }
      case 4: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant4();
        this.injectOnce();
        break;
      }
      case 5: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant5();
        this.injectOnce();
        break;
      }
      case 6: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant6();
        this.injectOnce();
        break;
      }
      case 7: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant7();
        this.injectOnce();
        break;
      }
      case 8: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant8();
        this.injectOnce();
        break;
      }
      case 9: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant9();
        this.injectOnce();
        break;
      }
      case 10: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant10();
        this.injectOnce();
        break;
      }
      case 11: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant11();
        this.injectOnce();
        break;
      }
      case 12: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant12();
        this.injectOnce();
        break;
      }
      case 13: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant13();
        this.injectOnce();
        break;
      }
      case 14: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant14();
        this.injectOnce();
        break;
      }
      case 15: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant15();
        this.injectOnce();
        break;
      }
      case 16: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant16();
        this.injectOnce();
        break;
      }
      case 17: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant17();
        this.injectOnce();
        break;
      }
      case 18: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant18();
        this.injectOnce();
        break;
      }
      case 19: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant19();
        this.injectOnce();
        break;
      }
      case 20: {
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForVariant20();
        this.injectOnce();
        break;
      }
      default: {
        // Any variant outside 0 to 20 attaches here. It uses initContextWrapperForOtherVariants,
        // which builds the wrapper exactly as the numbered helpers do.
        super.onAttach(activity);
        hf.j_2 contextWrapper = this.contextWrapper;
        Preconditions.checkState(
            contextWrapper == null || hf.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperForOtherVariants();
        this.injectOnce();
        break;
      }
    }
  }

  /**
   * Attach path for the Context overload. The order is superclass first, then the wrapper, then
   * the one-time step. Unlike the Activity overload, it makes no check that an existing wrapper
   * belongs to the incoming context.
   */
  @Override
  public final void onAttach(Context context) {
    switch (variant) {
      case 0: {
        // super.onAttach runs before the wrapper step, so the wrapper helper reads the superclass
        // context only after the superclass has handled the attach.
        super.onAttach(context);
        this.initContextWrapperForVariant0();
        // Runs once the wrapper step has finished. Any exception from b() or from the casts in
        // injectOnce surfaces from this attach call.
        this.injectOnce();
        break;
      }
      case 1: {
        super.onAttach(context);
        this.initContextWrapperForVariant1();
        this.injectOnce();
        break;
      }
      case 2: {
        super.onAttach(context);
        this.initContextWrapperForVariant2();
        this.injectOnce();
        break;
      }
      case 3: {
        super.onAttach(context);
        this.initContextWrapperForVariant3();
        this.injectOnce();
        break;
      }
      case 4: {
        super.onAttach(context);
        this.initContextWrapperForVariant4();
        this.injectOnce();
        break;
      }
      case 5: {
        super.onAttach(context);
        this.initContextWrapperForVariant5();
        this.injectOnce();
        break;
      }
      case 6: {
        super.onAttach(context);
        this.initContextWrapperForVariant6();
        this.injectOnce();
        break;
      }
      case 7: {
        super.onAttach(context);
        this.initContextWrapperForVariant7();
        this.injectOnce();
        break;
      }
      case 8: {
        super.onAttach(context);
        this.initContextWrapperForVariant8();
        this.injectOnce();
        break;
      }
      case 9: {
        super.onAttach(context);
        this.initContextWrapperForVariant9();
        this.injectOnce();
        break;
      }
      case 10: {
        super.onAttach(context);
        this.initContextWrapperForVariant10();
        this.injectOnce();
        break;
      }
      case 11: {
        super.onAttach(context);
        this.initContextWrapperForVariant11();
        this.injectOnce();
        break;
      }
      case 12: {
        super.onAttach(context);
        this.initContextWrapperForVariant12();
        this.injectOnce();
        break;
      }
      case 13: {
        super.onAttach(context);
        this.initContextWrapperForVariant13();
        this.injectOnce();
        break;
      }
      case 14: {
        super.onAttach(context);
        this.initContextWrapperForVariant14();
        this.injectOnce();
        break;
      }
      case 15: {
        super.onAttach(context);
        this.initContextWrapperForVariant15();
        this.injectOnce();
        break;
      }
      case 16: {
        super.onAttach(context);
        this.initContextWrapperForVariant16();
        this.injectOnce();
        break;
      }
      case 17: {
        super.onAttach(context);
        this.initContextWrapperForVariant17();
        this.injectOnce();
        break;
      }
      case 18: {
        super.onAttach(context);
        this.initContextWrapperForVariant18();
        this.injectOnce();
        break;
      }
      case 19: {
        super.onAttach(context);
        this.initContextWrapperForVariant19();
        this.injectOnce();
        break;
      }
      case 20: {
        super.onAttach(context);
        this.initContextWrapperForVariant20();
        this.injectOnce();
        break;
      }
      default: {
        // Variants outside 0 to 20 use initContextWrapperForOtherVariants, which is identical to
        // the numbered helpers.
        super.onAttach(context);
        this.initContextWrapperForOtherVariants();
        this.injectOnce();
        break;
      }
    }
  }

  /**
   * Builds the wrapper and records hasParentContext only while contextWrapper is null, so the
   * first call wins and later calls return at once. Each numbered variant has its own copy of this
   * method, and all of them share the two fields.
   */
  public final void initContextWrapperForVariant0() {
    if (this.contextWrapper == null) {
      // Uses super.getContext() rather than getContext(). This class overrides getContext to call
      // this method, so calling the override here would recurse without end.
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      // Both fields are set in the same block, so hasParentContext always describes the superclass
      // context that the current wrapper was built from.
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  /**
   * Copy used by variant 1; it builds the same wrapper from the same sources as the variant 0
   * method.
   */
  public final void initContextWrapperForVariant1() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant2() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant3() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant4() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant5() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant6() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant7() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant8() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant9() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant10() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant11() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant12() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant13() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant14() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant15() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant16() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant17() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant18() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  public final void initContextWrapperForVariant19() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  /**
   * Copy used by variant 20; it has the same steps as the variant 0 method.
   */
  public final void initContextWrapperForVariant20() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  /**
   * Used by every variant outside 0 to 20. It has the same steps as the numbered copies, so all
   * variants end up with an equivalent wrapper.
   */
  public final void initContextWrapperForOtherVariants() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new hf.j_2(super.getContext(), this);
      this.hasParentContext = y4.f_2.X(super.getContext());
    }
  }

  /**
   * Returns the wrapper instead of the superclass context and builds it on demand. Code in the
   * subclasses that calls getContext() therefore receives the wrapper, or null.
   */
  @Override
  public final Context getContext() {
    switch (variant) {
      case 0: {
        // Returns null only when the superclass has no context and hasParentContext is false.
        // Before any attach both are true, because hasParentContext starts false, so the result is
        // null. After an attach that recorded hasParentContext as true, the existing wrapper is
        // still returned once super.getContext() becomes null again.
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        // Lets a caller that asks for the context before onAttach has built the wrapper still
        // receive one, built from the current superclass context.
        this.initContextWrapperForVariant0();
        return this.contextWrapper;
      }
      case 1: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant1();
        return this.contextWrapper;
      }
      case 2: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant2();
        return this.contextWrapper;
      }
      case 3: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant3();
        return this.contextWrapper;
      }
      case 4: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant4();
        return this.contextWrapper;
      }
      case 5: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant5();
        return this.contextWrapper;
      }
      case 6: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant6();
        return this.contextWrapper;
      }
      case 7: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant7();
        return this.contextWrapper;
      }
      case 8: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant8();
        return this.contextWrapper;
      }
      case 9: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant9();
        return this.contextWrapper;
      }
      case 10: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant10();
        return this.contextWrapper;
      }
      case 11: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant11();
        return this.contextWrapper;
      }
      case 12: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant12();
        return this.contextWrapper;
      }
      case 13: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant13();
        return this.contextWrapper;
      }
      case 14: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant14();
        return this.contextWrapper;
      }
      case 15: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant15();
        return this.contextWrapper;
      }
      case 16: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant16();
        return this.contextWrapper;
      }
      case 17: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant17();
        return this.contextWrapper;
      }
      case 18: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant18();
        return this.contextWrapper;
      }
      case 19: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant19();
        return this.contextWrapper;
      }
      case 20: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForVariant20();
        return this.contextWrapper;
      }
      // Variants outside 0 to 20 follow the same null rule and wrapper step through
      // initContextWrapperForOtherVariants.
      default: {
        if (super.getContext() == null && !this.hasParentContext) {
          return null;
        }
        this.initContextWrapperForOtherVariants();
        return this.contextWrapper;
      }
    }
  }

  // Nothing is injected; the casts only check the component and fragment types.
  public final void injectOnce() {
    // Each numbered case pairs one component type for the result of b() with one fragment type for
    // this. The default pairs ThemeComponent with ThemeOwner. A variant that does not match the
    // runtime class makes a cast throw ClassCastException on the first call.
    switch (variant) {
      // Variant 0 requires this to be a CollectCardsDialog and b() to return a ComponentBuilder.
      case 0: {
        // The flag is set before b() is called. So if b() or a cast throws, later attaches skip
        // this block instead of retrying it.
        if (!injected) {
          injected = true;
          // If nothing has called b() earlier, this call creates componentManager through
          // componentManager() and createComponentManager.
          ComponentBuilder component = (ComponentBuilder) b();
          CollectCardsDialog fragment = (CollectCardsDialog) this;
          // getClass() dereferences the component, so a null returned by b() fails here with
          // NullPointerException.
          component.getClass();
        }
        break;
      }
      // Variant 1 requires this to be a DailySignDialog and b() to return an ActivityComponent.
      case 1: {
        if (!injected) {
          injected = true;
          ActivityComponent component = (ActivityComponent) b();
          DailySignDialog fragment = (DailySignDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 2 requires this to be a FinishDialog and b() to return a ListAdapterComponent.
      case 2: {
        if (!injected) {
          injected = true;
          ListAdapterComponent component = (ListAdapterComponent) b();
          FinishDialog fragment = (FinishDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 3 requires this to be a ModeSelectionFragment and b() to return an ItemComponent.
      case 3: {
        if (!injected) {
          injected = true;
          ItemComponent component = (ItemComponent) b();
          ModeSelectionFragment fragment = (ModeSelectionFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 4 requires this to be a SettingDialog and b() to return a DialogComponent.
      case 4: {
        if (!injected) {
          injected = true;
          DialogComponent component = (DialogComponent) b();
          SettingDialog fragment = (SettingDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 5 requires this to be a HelpDialog and b() to return an InterstitialCallback.
      case 5: {
        if (!injected) {
          injected = true;
          InterstitialCallback component = (InterstitialCallback) b();
          HelpDialog fragment = (HelpDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 6 requires this to be an ImportDialogFragment and b() to return a
      // ToolbarComponent.
      case 6: {
        if (!injected) {
          injected = true;
          ToolbarComponent component = (ToolbarComponent) b();
          ImportDialogFragment fragment = (ImportDialogFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 7 requires this to be a PreviewDialogFragment and b() to return a
      // PreviewComponent.
      case 7: {
        if (!injected) {
          injected = true;
          PreviewComponent component = (PreviewComponent) b();
          PreviewDialogFragment fragment = (PreviewDialogFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 8 requires this to be a CounterFragment and b() to return a CounterComponent.
      case 8: {
        if (!injected) {
          injected = true;
          CounterComponent component = (CounterComponent) b();
          CounterFragment fragment = (CounterFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 9 requires this to be an AutoMoveDialog and b() to return a ProgressComponent.
      case 9: {
        if (!injected) {
          injected = true;
          ProgressComponent component = (ProgressComponent) b();
          AutoMoveDialog fragment = (AutoMoveDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 10 requires this to be a LockThreadDialog and b() to return a GalleryComponent.
      case 10: {
        if (!injected) {
          injected = true;
          GalleryComponent component = (GalleryComponent) b();
          LockThreadDialog fragment = (LockThreadDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 11 requires this to be a RateDialog and b() to return a RateComponent.
      case 11: {
        if (!injected) {
          injected = true;
          RateComponent component = (RateComponent) b();
          RateDialog dialog = (RateDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 12 requires this to be a ShareDialog and b() to return a ShareDialogComponent.
      case 12: {
        if (!injected) {
          injected = true;
          ShareDialogComponent component = (ShareDialogComponent) b();
          ShareDialog fragment = (ShareDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 13 requires this to be a StitchGuideDialog and b() to return a StitchComponent.
      case 13: {
        if (!injected) {
          injected = true;
          StitchComponent component = (StitchComponent) b();
          StitchGuideDialog fragment = (StitchGuideDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 14 requires this to be a ClearMistakeDialog and b() to return a SettingsComponent.
      case 14: {
        if (!injected) {
          injected = true;
          SettingsComponent component = (SettingsComponent) b();
          ClearMistakeDialog fragment = (ClearMistakeDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 15 requires this to be a TipDialog and b() to return a SearchComponent.
      case 15: {
        if (!injected) {
          injected = true;
          SearchComponent component = (SearchComponent) b();
          TipDialog fragment = (TipDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 16 requires this to be an UnlockDialogFragment and b() to return a
      // ProfileComponent.
      case 16: {
        if (!injected) {
          injected = true;
          ProfileComponent component = (ProfileComponent) b();
          UnlockDialogFragment fragment = (UnlockDialogFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 17 requires this to be a TransactionDialogFragment and b() to return a
      // SubscribeComponent.
      case 17: {
        if (!injected) {
          injected = true;
          SubscribeComponent component = (SubscribeComponent) b();
          TransactionDialogFragment fragment = (TransactionDialogFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 18 requires this to be a PurchaseBeansDialogFragment and b() to return a
      // PurchaseComponent.
      case 18: {
        if (!injected) {
          injected = true;
          PurchaseComponent component = (PurchaseComponent) b();
          PurchaseBeansDialogFragment fragment = (PurchaseBeansDialogFragment) this;
          component.getClass();
        }
        break;
      }
      // Variant 19 requires this to be a CourseViewDialog and b() to return a CoinComponent.
      case 19: {
        if (!injected) {
          injected = true;
          CoinComponent component = (CoinComponent) b();
          CourseViewDialog fragment = (CourseViewDialog) this;
          component.getClass();
        }
        break;
      }
      // Variant 20 requires this to be a RecentWorkDialog and b() to return a RewardComponent.
      case 20: {
        if (!injected) {
          injected = true;
          RewardComponent component = (RewardComponent) b();
          RecentWorkDialog fragment = (RecentWorkDialog) this;
          component.getClass();
        }
        break;
      }
      // Every value outside 0 to 20 lands here. It requires this to be a ThemeOwner and b() to
      // return a ThemeComponent, so a subclass given an unlisted variant must satisfy both.
      default: {
        if (!injected) {
          injected = true;
          ThemeComponent component = (ThemeComponent) b();
          ThemeOwner fragment = (ThemeOwner) this;
          component.getClass();
        }
        break;
      }
    }
  }

  /**
   * Every variant returns what v0.i0_2.d produces from the superclass inflater and this fragment.
   * This runs each time the fragment asks for an inflater, not once.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (variant) {
      case 0: {
        // The superclass inflater is obtained first because it is the argument passed on with this
        // fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 1: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 2: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 3: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 4: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 5: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 6: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 7: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 8: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 9: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 10: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 11: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 12: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 13: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 14: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 15: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 16: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 17: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 18: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 19: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      case 20: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
      default: {
        // Variants outside 0 to 20 get the same inflater result as the numbered ones.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return v0.i0_2.d(inflater, this);
      }
    }
  }

  /**
   * All branches pass this fragment and the factory from super to
   * Extensions.fragmentViewModelFactory. The result is the same for every variant.
   */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (variant) {
      case 0: {
        // super.getDefaultViewModelProviderFactory() is called again on each request, so the
        // factory passed along is whatever the superclass returns at that moment.
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 1: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 2: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 3: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 4: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 5: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 6: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 7: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 8: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 9: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 10: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 11: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 12: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 13: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 14: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 15: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 16: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 17: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 18: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 19: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      case 20: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
      // Variants outside 0 to 20 also reach this branch and get the same result.
      default: {
        return Extensions.fragmentViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
      }
    }
  }
}
