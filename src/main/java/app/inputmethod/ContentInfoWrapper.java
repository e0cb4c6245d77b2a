/*
 * Adapts the platform InputContentInfo to the ContentInfo interface by forwarding each call to the
 * held instance, which unwrap returns.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfo {
    public final InputContentInfo contentInfo;

    /**
     * Casts its untyped argument, so a value that is not an InputContentInfo fails here with
     * ClassCastException rather than on later calls.
     */
    public ContentInfoWrapper(Object obj) {
        this.contentInfo = (InputContentInfo) obj;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final Object unwrap() {
        return this.contentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    /**
     * Builds a new InputContentInfo from a content URI, its description and a link URI, in that
     * order.
     */
    public ContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }
}
