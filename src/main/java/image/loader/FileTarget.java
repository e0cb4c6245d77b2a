package image.loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.datastore.preferences.protobuf.q1_2;

import java.io.File;

import drawable.BridgeBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Target that hands the callback the file behind the loaded image, not the drawable itself.
 */
public final class FileTarget extends CachedTarget {
    public final FileCacheLoader loader;
    public final Uri uri;
    public final BridgeBase callback;

    public FileTarget(FileCacheLoader loader, Uri uri, BridgeBase callback, String url) {
        super(url);
        this.loader = loader;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Drawable result) {
        File file;
        Intrinsics.checkNotNullParameter(result, "result");

        // Remove the URL from the progress registry targets and progress
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "url");
        ProgressRegistry.targets.remove(url);
        ProgressRegistry.progress.remove(url);

        FileCacheLoader loader = this.loader;
        Uri uri = this.uri;

        // Determine the file based on the URI's scheme
        if (CollectionsKt.contains(loader.allowedSchemes, uri == null ? null : uri.getScheme())) {
            if ((uri == null ? null : uri.getPath()) != null) {
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                file = new File(path);
                // If the scheme is allowed, directly use the file path
            } else {
                file = null;
            }
        } else {
            // Retrieve the cached file for the URI
            file = loader.getCachedFile(String.valueOf(uri));
        }

        BridgeBase callback = this.callback;
        // Call the appropriate callback method based on the file's existence
        if (file == null || !file.exists()) {
            // The callback is optional, so no notification is sent when it is null.
            if (callback != null) {
                callback.onError(new q1_2(0));
            }
        } else {
            if (callback != null) {
                callback.handleFile(file);
            }
        }
    }

    @Override
    public final void onError(Drawable drawable) {
        // Remove the URL from the progress registry targets and progress
        String url = this.url;
        // Same cleanup as onSuccess, so a failed load leaves no stale target or percent behind.
        Intrinsics.checkNotNullParameter(url, "url");
        ProgressRegistry.targets.remove(url);
        ProgressRegistry.progress.remove(url);

        // Notify the callback about the error
        BridgeBase callback = this.callback;
        if (callback != null) {
            callback.onError(new q1_2(0));
        }
    }
}
