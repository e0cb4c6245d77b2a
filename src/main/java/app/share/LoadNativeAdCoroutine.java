/*
 * Coroutine body that BaseAdActivity.loadAd launches on the IO dispatcher to request one native
 * ad. On first use it builds an AdLoader for the unit id, with a native-ad callback and a
 * NativeAdListener, and stores it on the owning activity. It then sends a new AdRequest through
 * whichever loader the activity holds. The listener calls loadAd again on failure, so retries pass
 * through the same throttle.
 */
package app.share;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BaseAdActivity owner;
    public final String unitId;

    public LoadNativeAdCoroutine(BaseAdActivity owner, Context context, String unitId, Continuation completation) {
        super(2, completation);
        this.owner = owner;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public final Object invoke(Object value, Object invokeFunction) {
        return ((LoadNativeAdCoroutine)this.create((CoroutineScope)value, (Continuation)invokeFunction)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completation) {
        // Copies the three captured values into a new instance bound to the given continuation.
        return new LoadNativeAdCoroutine(this.owner, this.context, this.unitId, completation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseAdActivity activity = this.owner;
        // the loader is built once and reused for later requests
        if (activity.adLoader==null) {
            String id = unitId;
            // The loader keeps the unit id it was first built with, so a later loadAd with a
            // different unit id still goes through this loader.
            AdLoader.Builder builder2 = new AdLoader.Builder(context, id)
                    .forNativeAd(new androidx.fragment.app.f_2(14, activity, id))
                    .withAdListener(new NativeAdListener(activity, id));
            // Video in native ads starts with sound on; the two numeric settings are passed as
            // they are.
            NativeAdOptions options = new NativeAdOptions.Builder().setAdChoicesPlacement(2).setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).setMediaAspectRatio(2).build();
            activity.adLoader = builder2.withNativeAdOptions(options).build();
        }
        AdLoader loader = this.owner.adLoader;
        if (loader != null) {
            // A new AdRequest is built for every load.
            AdRequest request = new AdRequest.Builder().build();
            loader.loadAd(request);
        }

        return Unit.INSTANCE;
    }
}
