/*
 * Wraps a View as a ViewTarget and rejects a null view at construction.
 */
package app.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewWrapper implements ViewTarget {
    public final View view;

    public ViewWrapper(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
