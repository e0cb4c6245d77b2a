/*
 * Holds views that its caller found; it looks nothing up itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/** View binding of activity_contain: a toolbar, a fragment container and a native ad slot. */
public final class ActivityContainBinding {
    public final LinearLayout rootView;
    public final FrameLayout content;
    /**
     * Typed Object, though the constructor takes a View (and a Toolbar below), so users must cast
     * back before use.
     */
    public final Object nativeTemplateView;
    public final Object toolbar;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final int kind;

    public ActivityContainBinding(LinearLayout rootView, FrameLayout content, View nativeTemplateView, Toolbar toolbar, int kind) {
        this.rootView = rootView;
        this.content = content;
        this.nativeTemplateView = nativeTemplateView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
