/*
 * Base activity that loads native ads on a throttle and lazily creates a shared component manager.
 * loadAd either launches LoadNativeAdCoroutine on the IO dispatcher, which builds and stores
 * adLoader on this activity, or hands the request to DelayedCall on the main dispatcher when the
 * timing or pause checks fail. onPause and onResume keep the paused flag that loadAd reads.
 * onDestroy clears the holder field set in setupActivity and then destroys nativeAd.
 * getComponentManager creates its object at most once under lock, and both setupActivity and b()
 * go through it.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.common.Extensions;

abstract public class BaseAdActivity extends g.n_2 implements jf.b_2 {
    /**
     * Monitor for the double-checked creation in getComponentManager; it is final so every thread
     * locks the same object.
     */
    public final Object lock;
    public AdLoader adLoader;
    public NativeAd nativeAd;
    /**
     * Volatile so that a thread skipping the synchronized block in getComponentManager still sees
     * a fully assigned reference.
     */
    public volatile hf.b_2 componentManager;
    public hf.i_2 componentHolder;
    /**
     * Set in onPause and cleared in onResume; loadAd will not start a load while it is true.
     */
    public boolean paused;
    /**
     * Wall-clock millis of the last launched load; loadAd needs 2500 ms to have passed since this
     * before loading again.
     */
    public long lastLoadTime;
    /**
     * loadAd waits until the clamped interval has passed since this time before loading.
     */
    public long lastShownTime;
    public BaseAdActivity() {
        this.lock = new Object();
        this.addOnContextAvailableListener(new g.m_2(this, 3));
    }

    @Override
    public final Object b() {
        // Delegates to the lazily created component manager, so the first call here creates it.
        return this.getComponentManager().b();
    }

    public abstract void initLayout();
    public abstract void bindViews();

    /**
     * Runs the parent onCreate. Only when the Application also implements jf.b_2 does it take the
     * holder from the component manager, and it stores the default view-model creation extras on
     * the holder only when the holder's a() check passes.
     */
    public final void setupActivity(Bundle bundle) {
        super.onCreate(bundle);
        if(this.getApplication() instanceof jf.b_2) {
            this.componentHolder = this.getComponentManager().c();
            if(this.componentHolder.a()) {
                this.componentHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory through Extensions.viewModelFactory, so view-model lookups that
        // use the default factory get the wrapped one.
        return Extensions.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        // The parent onDestroy and the holder cleanup run first; the loaded native ad, if there is
        // one, is destroyed after them.
        onDestroyCleanup();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Calls the parent onDestroy and then drops the creation extras that setupActivity stored, so
     * the holder no longer refers to them.
     */
    public final void onDestroyCleanup() {
        super.onDestroy();
        hf.i_2 holder = this.componentHolder;
        if(holder != null) {
            holder.a = null;
        }
    }

    public final hf.b_2 getComponentManager() {
        // The unlocked check skips the monitor once the manager exists. The second check inside
        // the lock stops two threads that both saw null from each creating a manager.
        if(this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized(lockObject) {
                if(this.componentManager == null) {
                    this.componentManager = new hf.b_2(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void loadAd(Context context, String unitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        // Proceeds only when the user is not VIP and adsBlockedLiveData does not hold false, so a
        // true or null value lets the load path run.
        if (!(KnittingApp.isVip || Intrinsics.areEqual(KnittingApp.adsBlockedLiveData.getValue(), false))) {
            // Clamps the reward interval into 45 to 120 seconds. A value of 30 becomes max(45, 30)
            // = 45, or 45000 ms. A value of 300 becomes min(300, 120) = 120, or 120000 ms.
            long delaySeconds = Math.min(KnittingApp.rewardAdIntervalSeconds, 120);
            delaySeconds = Math.max(45, delaySeconds);
            long delayTime = delaySeconds * 1000;
            if (System.currentTimeMillis() - this.lastShownTime >= delayTime && System.currentTimeMillis() - this.lastLoadTime >= 2500 && !this.paused) {
                Log.d("Knitting","loadingAds==================");
                // Set before the launch, so a second call within 2500 ms, such as a quick failure
                // retry, takes the deferred branch.
                lastLoadTime = System.currentTimeMillis();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNativeAdCoroutine(this, context, unitId, null));
            } else {
                // not allowed to load right now: hand over to DelayedCall
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedCall(this, unitId, null));
            }

        }
    }
}
