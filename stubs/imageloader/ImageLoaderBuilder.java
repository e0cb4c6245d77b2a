// Stands in for Coil's ImageLoader.Builder with the fields R8 opened (coil.ImageLoader.Builder keeps them
// private); build() hands them to the real coil.RealImageLoader as the real builder does.
package imageloader;

import android.content.Context;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.RealImageLoader;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.util.ImageLoaderOptions;
import coil.util.SingletonDiskCache;

import kotlin.Lazy;
import kotlin.LazyKt;

import loaderconfig.ImageLoaderConfig;

import okhttp3.OkHttpClient;

/** Collects an image loader's caches, components, options and request defaults, then builds it. */
public final class ImageLoaderBuilder {
    private final Context context;
    public DefaultRequestOptions defaults = new DefaultRequestOptions();
    public Lazy memoryCache;
    public Lazy diskCache;
    public Lazy callFactory;
    public ImageLoaderComponents components;
    public ImageLoaderConfig options;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
        ImageLoaderOptions o = new ImageLoaderOptions();
        options = new ImageLoaderConfig(o.getAddLastModifiedToFileCacheKey(), o.getNetworkObserverEnabled(),
                o.getRespectCacheHeaders(), o.getBitmapFactoryMaxParallelism(), o.getBitmapFactoryExifOrientationPolicy());
    }

    /** Unset caches and call factory get Coil's defaults. */
    public RealImageLoader build() {
        // The event listener is always NONE and the logger null; Coil's builder lets both be set.
        return new RealImageLoader(context, defaults,
                memoryCache != null ? memoryCache : LazyKt.lazy(() -> new MemoryCache.Builder(context).build()),
                diskCache != null ? diskCache : LazyKt.lazy(() -> SingletonDiskCache.INSTANCE.get(context)),
                callFactory != null ? callFactory : LazyKt.lazy(OkHttpClient::new),
                EventListener.Factory.NONE,
                components != null ? components.registry : new ComponentRegistry(),
                new ImageLoaderOptions(options.addLastModifiedToFileCacheKey, options.networkObserverEnabled,
                        options.respectCacheHeaders, options.bitmapFactoryMaxParallelism, options.policy),
                null);
    }
}
