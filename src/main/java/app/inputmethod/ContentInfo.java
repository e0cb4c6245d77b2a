/*
 * Abstracts committed content: its content and link URIs, clip description, permission request and
 * underlying platform object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();

    ClipDescription getDescription();
}
