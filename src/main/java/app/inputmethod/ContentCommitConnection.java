/*
 * Passes rich-content commits on an input connection to an ActivityResultHandler before the
 * wrapped connection sees them. On API 25 and up the InputContentInfo is wrapped in a
 * ContentInfoWrapper inside a TaggedWrapper, and the wrapped connection handles the commit only
 * when the handler returns false.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.callback.ActivityResultHandler;
import network.TaggedWrapper;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ActivityResultHandler listener;

    public ContentCommitConnection(InputConnection inputConnection, ActivityResultHandler listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TaggedWrapper contentInfo;
        // InputContentInfo exists only from API 25, so older releases and a null info both reach
        // the handler as null.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            contentInfo = null;
        } else {
            contentInfo = new TaggedWrapper(new ContentInfoWrapper(inputContentInfo), 26);
        }

        if (listener.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
