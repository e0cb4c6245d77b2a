// Compile-only stand-in for androidx.core's ContentInfoCompat.Compat (library only).
package app.ui;

import android.content.ClipData;
import android.view.ContentInfo;

/** Clip, flags, source and platform form of received content. */
public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource();

    ContentInfo toContentInfo();
}
