// Compile-only stand-in for androidx.core's InputContentInfoCompat base implementation (below API 25; library only).
package legacy;

import android.content.ClipDescription;
import android.net.Uri;

/** Content info below API 25. */
public class ContentHolder {
    public ContentHolder(int kind, Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
