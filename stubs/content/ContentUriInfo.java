// Stands in for androidx.core's InputContentInfoCompat API-25 implementation: wraps the platform InputContentInfo.
package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** A content Uri, its description and link, held as the platform type. */
public class ContentUriInfo {
    public final InputContentInfo info;

    public ContentUriInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
