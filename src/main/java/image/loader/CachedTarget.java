package image.loader;

import android.graphics.drawable.Drawable;

import coil.target.Target;

import kotlin.jvm.internal.Intrinsics;

public abstract class CachedTarget implements Target {
    public final String url;

    public CachedTarget(String url) {
        this.url = url;
    }

    @Override
    public final void onStart(Drawable drawable) {
        // Registering on start lets ProgressSource find this target by URL while bytes arrive.
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "url");
        // Put the URL as a key with the target object into the progress registry targets
        ProgressRegistry.targets.put(url, this);
    }
}
