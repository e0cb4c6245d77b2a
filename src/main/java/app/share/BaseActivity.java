/*
 * Base activity for a set of screens that share one component setup, with the screen picked by the
 * integer passed to the constructor. The constructor registers a context-ready listener chosen by
 * that integer. generatedComponent and the view-model factory both reach a per-activity
 * InjectorManager through componentManager, which creates it once under a lock and caches it in a
 * volatile field. onCreate fetches a ComponentManager state holder from that InjectorManager when
 * the application is itself a ComponentHolder and gives it this activity's default view-model
 * creation extras; onDestroy clears those extras. injectActivity runs at most once per instance,
 * guarded by the injected flag.
 */
package app.share;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.crossstitch.activity.PreviewActivity;
import com.dradenex.coloring.crossstitch.activity.SplashActivity;
import com.dradenex.coloring.crossstitch.ui.gallery.LocalPicturesActivity;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseActivity;
import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;
import com.dradenex.coloring.export.ExportActivity;
import com.dradenex.coloring.export.FilterActivity;

import app.base.BaseCompatActivity;
import app.base.ContextReadyListener;
import app.common.Extensions;
import app.di.ComponentHolder;
import app.di.ComponentManager;
import app.di.InjectorManager;
import app.gallery.LocalPicturesComponent;
import app.gallery.PictureListComponent;
import app.subscribe.PurchaseComponent;
import app.subscribe.SubscribeComponent;
import app.export.ExportComponent;
import app.export.FilterComponent;

public abstract class BaseActivity extends BaseCompatActivity implements ComponentHolder {
    /**
     * Selects every per-screen branch below: the listener code in the constructor and the
     * component and activity casts in injectActivity. It is final and set once in the constructor,
     * so an instance always takes the same branch.
     */
    public final int componentId;
    /**
     * Null until componentManager first runs. It is volatile so that the unlocked first null check
     * in the double-checked locking sees a fully built InjectorManager written by another thread,
     * not a partly constructed one.
     */
    public volatile InjectorManager componentInstance;
    /**
     * State holder taken from the InjectorManager; within this class it is only assigned in
     * onCreate, and only when the application is a ComponentHolder, which is why onDestroy checks
     * it for null before clearing extras.
     */
    public ComponentManager componentManager;
    /**
     * Monitor for creating componentInstance, so two threads racing through componentManager end
     * up sharing one InjectorManager instead of each building their own.
     */
    public final Object lock;
    /**
     * Set by injectActivity the first time it passes its check, so every later call on the same
     * instance returns without reading the component again.
     */
    public boolean injected;

    /**
     * Stores the screen index and registers one context-available listener whose code is derived
     * from it: 1 maps to 6, 2 to 9, 3 to 10, 4 to 11, 5 to 12, 6 to 14, 7 to 15, 8 to 17, 9 to 18,
     * and 0 or any other value to 5. Registering it in the constructor puts the listener in place
     * before the activity's context becomes available, so it takes part in the first creation
     * pass.
     */
    public BaseActivity(int i) {
        super();
        this.componentId = i;
        this.lock = new Object();
        this.injected = false;
        switch (i) {
            case 1:
                addOnContextAvailableListener(new ContextReadyListener(this, 6));
                return;
            case 2:
                addOnContextAvailableListener(new ContextReadyListener(this, 9));
                return;
            case 3:
                addOnContextAvailableListener(new ContextReadyListener(this, 10));
                return;
            case 4:
                addOnContextAvailableListener(new ContextReadyListener(this, 11));
                return;
            case 5:
                addOnContextAvailableListener(new ContextReadyListener(this, 12));
                return;
            case 6:
                addOnContextAvailableListener(new ContextReadyListener(this, 14));
                return;
            case 7:
                addOnContextAvailableListener(new ContextReadyListener(this, 15));
                return;
            case 8:
                addOnContextAvailableListener(new ContextReadyListener(this, 17));
                return;
            case 9:
                addOnContextAvailableListener(new ContextReadyListener(this, 18));
                return;
            default:
                addOnContextAvailableListener(new ContextReadyListener(this, 5));
                return;
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the component exists, and
     * the second test inside the lock stops a thread that was waiting for it from building a
     * second InjectorManager after another thread already did. The eight other lazyComponent
     * methods repeat these steps on the same field, so whichever runs first creates the shared
     * instance.
     */
    private final InjectorManager lazyComponentOne() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    // createComponent runs while this lock is held, so it must not block on
                    // another thread that also needs the lock.
                    this.componentInstance = createComponent();
                }
            }
        }
        // The field is read again rather than kept in a local; it is non-null here because one of
        // the two checks above either found it or set it.
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentTwo() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentThree() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentFour() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentFive() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentSix() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentSeven() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentEight() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    private final InjectorManager lazyComponentNine() {
        if (this.componentInstance == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    /**
     * Every branch, including default, builds a new InjectorManager bound to this activity, so the
     * result does not depend on componentId. The method is public and unlocked, so a direct call
     * skips the cache in componentInstance and returns an instance separate from the one
     * componentManager hands out.
     */
    public final InjectorManager createComponent() {
        switch (this.componentId) {
            case 0:
                return new InjectorManager(this);
            case 1:
                return new InjectorManager(this);
            case 2:
                return new InjectorManager(this);
            case 3:
                return new InjectorManager(this);
            case 4:
                return new InjectorManager(this);
            case 5:
                return new InjectorManager(this);
            case 6:
                return new InjectorManager(this);
            case 7:
                return new InjectorManager(this);
            case 8:
                return new InjectorManager(this);
            default:
                return new InjectorManager(this);
        }
    }

    /**
     * Runs at most once per instance: injected is set before the component is fetched, so even if
     * the fetch or a cast throws, a later call returns at once. Each branch casts
     * generatedComponent() to the component type for its index and this to the matching activity
     * class; for example index 1 expects PreviewComponent and PreviewActivity, and a subclass
     * whose index does not match its class fails here with ClassCastException.
     */
    public void injectActivity() {
        switch (this.componentId) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // generatedComponent() goes through componentManager, so if nothing has asked
                    // for the InjectorManager yet, this call creates it.
                    WorkBaseBinding component = (WorkBaseBinding) generatedComponent();
                    InviteActivity activity = (InviteActivity) this;
                    // getClass() on the component only forces a NullPointerException if
                    // generatedComponent returned null.
                    component.getClass();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    PreviewComponent component = (PreviewComponent) generatedComponent();
                    PreviewActivity activity = (PreviewActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    SplashComponent component = (SplashComponent) generatedComponent();
                    SplashActivity activity = (SplashActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    LocalPicturesComponent component = (LocalPicturesComponent) generatedComponent();
                    LocalPicturesActivity activity = (LocalPicturesActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    PictureListComponent component = (PictureListComponent) generatedComponent();
                    PictureListActivity activity = (PictureListActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    PurchaseComponent component = (PurchaseComponent) generatedComponent();
                    PurchaseActivity activity = (PurchaseActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    SubscribeComponent component = (SubscribeComponent) generatedComponent();
                    SubscribeActivity activity = (SubscribeActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    ExportComponent component = (ExportComponent) generatedComponent();
                    ExportActivity activity = (ExportActivity) this;
                    component.getClass();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    FilterComponent component = (FilterComponent) generatedComponent();
                    FilterActivity activity = (FilterActivity) this;
                    component.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Every index delegates to the lazily built InjectorManager, so the first call from anywhere
     * creates it and later calls reuse that same InjectorManager.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.componentId) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            case 5:
                return componentManager().generatedComponent();
            case 6:
                return componentManager().generatedComponent();
            case 7:
                return componentManager().generatedComponent();
            case 8:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Wraps the factory from super with Extensions.viewModelFactory, passing this activity; all
     * indices do the same, so ViewModels requested from this activity without an explicit factory
     * go through that wrapper.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.componentId) {
            case 0:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * super.onCreate runs first in every branch, so the base activity is set up before the state
     * holder and creation extras are read. The bundle is passed on unchanged and is null on a
     * fresh start.
     */
    @Override
    public void onCreate(Bundle bundle) {
        switch (this.componentId) {
            case 0:
                super.onCreate(bundle);
                // Only an application that is itself a ComponentHolder yields a state holder;
                // under any other application class this method does not set componentManager, and
                // onDestroy then has nothing to clear.
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        // The extras come from this activity, so the holder refers to this
                        // activity's creation data until onDestroy sets the field back to null.
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                if ((getApplication() instanceof ComponentHolder)) {
                    ComponentManager holder = componentManager().stateHolder();
                    this.componentManager = holder;
                    if (holder.needsExtras()) {
                        this.componentManager.extras = getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Calls super first, then drops the extras handed over in onCreate so the state holder no
     * longer refers to this destroyed activity's creation data. When componentManager was never
     * set, the null check makes this step a no-op.
     */
    @Override
    public void onDestroy() {
        switch (this.componentId) {
            case 0: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    // Only the extras are cleared; the componentManager field keeps pointing at
                    // the holder after destroy.
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 1: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 2: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 3: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 4: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 5: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 6: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 7: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            case 8: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
            default: {
                super.onDestroy();
                ComponentManager holder = this.componentManager;
                if (holder != null) {
                    holder.extras = null;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Sends each index to its own lazyComponent method (0 to One through 8 to Nine), and any other
     * value runs the same double-checked creation inline. Every path reads and writes the single
     * componentInstance field, so through this method an activity instance always gets the same
     * InjectorManager whatever its index.
     */
    public final InjectorManager componentManager() {
        switch (this.componentId) {
            case 0:
                return lazyComponentOne();
            case 1:
                return lazyComponentTwo();
            case 2:
                return lazyComponentThree();
            case 3:
                return lazyComponentFour();
            case 4:
                return lazyComponentFive();
            case 5:
                return lazyComponentSix();
            case 6:
                return lazyComponentSeven();
            case 7:
                return lazyComponentEight();
            case 8:
                return lazyComponentNine();
            default:
                if (this.componentInstance == null) {
                    Object monitor = this.lock;
                    synchronized (monitor) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
        }
    }
}
