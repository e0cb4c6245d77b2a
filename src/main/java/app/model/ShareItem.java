package app.model;

import android.graphics.drawable.Drawable;

/**
 * One share target row: an app's send activity, or the reserved "album" and "more" entries
 * (target holds the package or the reserved key).
 */
public final class ShareItem {
    public Drawable icon;
    public String label;
    public String target;
    public String className;
    public int backgroundRes;
}
