package image.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import coil.Coil;
import imageloader.ImageLoaderComponents;
import imageloader.ImageLoaderBuilder;
import coil.RealImageLoader;

import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.decode.SvgDecoder;

import coil.disk.DiskCache;

import kotlin.collections.SetsKt;

import drawable.BridgeBase;

import ih.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;


import caching.CacheSettings;
import coil.request.Disposable;
import coil.request.ImageRequest;

import coil.transition.CrossfadeTransition;

import kotlin.Lazy;
import okio.Path;

import scopes.ActivityScopes;

/**
 * Loads a URI through the image loader and reports the backing file, or an error, to a callback.
 * Requests are kept by caller id.
 */
public final class FileCacheLoader implements FileLoader {
    public final Context context;
    public final Set allowedSchemes;
    public final HashMap requests;

    public FileCacheLoader(Context context) {
        this.context = context;
        // Schemes that already point at local content. FileTarget reads their path directly
        // instead of the disk cache.
        this.allowedSchemes = SetsKt.setOf(new String[]{"file", "android.resource", "content"});
        this.requests = new HashMap(3);
    }

    /**
     * Returns the disk-cache file for the key. It returns null when there is no disk cache, no
     * entry, or no file at index 1, and throws IllegalStateException if the snapshot is already
     * closed.
     */
    public final java.io.File getCachedFile(String url) {
        Context context = this.context;
        // This reads the disk cache of the app-wide loader, not the one that load builds for each
        // call.
        Object obj = ((RealImageLoader) Coil.imageLoader(context)).getDiskCacheLazy().getValue();
        File file = null;

        if (obj != null) {
            // Attempt to retrieve the cache entry from disk cache
            DiskCache.Snapshot entry = ((DiskCache) obj).get(url);
            if (entry != null) {
                try {
                    // Retrieve the cached file path from the snapshot
                    Path objectCache = entry.getData();

                    if (objectCache != null) {
                        // Convert the path to a File instance
                        file = objectCache.toFile();
                    }
                } finally {
                    entry.close();
                }
            }
        }

        return file;
    }

    /**
     * When downloadInstalledApk is true the call only uses the cache. It fails at once if nothing
     * is cached, and nothing is enqueued or stored for the id.
     */
    public final void load(int id, Uri uri, boolean downloadInstalledApk, BridgeBase callback) {
        // Attempt to retrieve the cached file for the given URI
        File file = getCachedFile(String.valueOf(uri));

        // When the flag is set and no cached file exists, report an error
        if (downloadInstalledApk && (file == null || !file.exists())) {
            callback.onError(new Exception(""));
            return;
        }

        // Build the image loader configuration
        Context context = this.context;
        // A new loader is built on every call rather than reused.
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        // Sets a 100 ms crossfade as the default transition.
        builder.defaults = CacheSettings.copy(builder.defaults, new CrossfadeTransition.Factory(100), null, null, null, 32751);

        // Define components for the image loader
        ArrayList interceptors = new ArrayList();
        ArrayList mappers = new ArrayList();
        ArrayList keyers = new ArrayList();
        ArrayList fetchers = new ArrayList();
        ArrayList decoders = new ArrayList();

        // Add appropriate decoders based on the Android version
        if (Build.VERSION.SDK_INT >= 28) {
            decoders.add(new ImageDecoderDecoder.Factory());
        } else {
            decoders.add(new GifDecoder.Factory());
        }

        decoders.add(new SvgDecoder.Factory());

        // Configure the components for the image loader
        builder.components = new ImageLoaderComponents(ActivityScopes.immutableCopy(interceptors), ActivityScopes.immutableCopy(mappers), ActivityScopes.immutableCopy(keyers), ActivityScopes.immutableCopy(fetchers), ActivityScopes.immutableCopy(decoders));

        // Supply the call factory lazily
        CallFactoryProvider callFactory = CallFactoryProvider.INSTANCE;
        builder.callFactory = kotlin.LazyKt.lazy(callFactory);

        // Build the image loader instance
        RealImageLoader imageLoader = builder.build();

        // Build the image request
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this.context);
        requestBuilder.data(uri);
        // Same key string that getCachedFile uses, so the memory and disk lookups agree for one
        // URI.
        requestBuilder.memoryCacheKey(String.valueOf(uri));

        // Use the URI string as the target's URL
        String apkPath = (uri == null ? null : uri.toString());
        // ProgressSource matches targets by this string against the request URL's string, and the
        // two must be equal for progress to reach the callback. A null uri becomes "".
        requestBuilder.target(new FileTarget(this, uri, callback, apkPath == null ? "" : apkPath));

        // Build and enqueue the image request
        Disposable request = imageLoader.enqueue(requestBuilder.build());

        // Store the request in the requests map
        synchronized (this) {
            // The HashMap itself is not thread-safe, so it is guarded by this instance's lock. A
            // repeated id replaces the earlier Disposable, and the shown code does not dispose the
            // old one.
            this.requests.put(id, request);
        }
    }
}
