// Stands in for androidx.core's InputContentInfoCompat base implementation (below API 25): keeps the values.
package legacy;

import android.content.ClipDescription;
import android.net.Uri;

/** A content Uri, its description and link. */
public class ContentHolder {
    public final int kind;
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentHolder(int kind, Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
