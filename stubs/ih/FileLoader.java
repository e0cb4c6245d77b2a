// Stands in for the Mojito image viewer's image-loader interface (Mojito is not served here).
package ih;

import android.net.Uri;

import java.io.File;

import drawable.BridgeBase;

/** What the viewer asks of the app's loader: a cached file for a url, and a load reported to a callback. */
public interface FileLoader {
    File getCachedFile(String url);

    void load(int id, Uri uri, boolean onlyRetrieveFromCache, BridgeBase callback);
}
