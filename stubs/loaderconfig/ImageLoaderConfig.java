// Stands in for Coil's internal ImageLoaderOptions with the fields R8 opened; ImageLoaderBuilder turns it
// into the real coil.util.ImageLoaderOptions.
package loaderconfig;

import coil.decode.ExifOrientationPolicy;

/** The image loader's switches: file cache keys, network observer, HTTP cache headers, decode parallelism, EXIF. */
public final class ImageLoaderConfig {
    public final boolean addLastModifiedToFileCacheKey;
    public final boolean networkObserverEnabled;
    public final boolean respectCacheHeaders;
    public final int bitmapFactoryMaxParallelism;
    public final ExifOrientationPolicy policy;

    public ImageLoaderConfig(boolean addLastModifiedToFileCacheKey, boolean networkObserverEnabled,
            boolean respectCacheHeaders, int bitmapFactoryMaxParallelism, ExifOrientationPolicy policy) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
        this.networkObserverEnabled = networkObserverEnabled;
        this.respectCacheHeaders = respectCacheHeaders;
        this.bitmapFactoryMaxParallelism = bitmapFactoryMaxParallelism;
        this.policy = policy;
    }
}
