/*
 * Relays a progress callback from an upload task to a one-argument function; every mode ends in
 * the same invoke call with the progress object. Modes 0, 2 and 4, and every value other than 1
 * and 3, first reject a null function or argument with NullPointerException. Modes 1 and 3 pass
 * both through without that check.
 */
package app.export;

import com.dradenex.coloring.export.ExportActivity;
import com.dradenex.coloring.export.FilterActivity;
import com.google.firebase.storage.OnProgressListener;

import templates.TemplateEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards upload progress to the given function.
 */
public final class ExportProgressListener implements OnProgressListener {
    public final int mode;
    /**
     * The function receives the progress object unchanged, and its return value is ignored.
     */
    public final Function1 listener;

    public ExportProgressListener(int mode, Function1 listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onProgress(Object p0){
        switch (mode) {
            case 0:
                int exportFlag = ExportActivity.DEFAULT_FLAG;
                // This throws before invoke when the function or the progress object is null.
                Intrinsics.checkNotNullParameter(this.listener, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                listener.invoke(p0);
                break;
            case 1:
                // There is no null check here: a null listener fails on invoke with
                // NullPointerException, and a null progress object reaches the function.
                listener.invoke(p0);
                break;
           case 2:
                int filterFlag = FilterActivity.initialFlags;
                Intrinsics.checkNotNullParameter(this.listener, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                listener.invoke(p0);
                break;
            case 3:
                listener.invoke(p0);
                break;
            case 4:
                String entryName = TemplateEntry.templatesDir;
                Intrinsics.checkNotNullParameter(this.listener, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                listener.invoke(p0);
                break;
            default:
                entryName = TemplateEntry.templatesDir;
                Intrinsics.checkNotNullParameter(this.listener, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                listener.invoke(p0);
                break;
        }
    }
}
