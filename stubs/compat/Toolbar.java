// Compile-only stand-in for the R8 field names of AppCompat's Toolbar (W = menu host helper, b0 = item listener).
package compat;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

import widget.ToolbarItemListener;

/** The real Toolbar with the two fields the library code reads. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public MenuHostHelper W;
    public ToolbarItemListener b0;

    public Toolbar(Context context) {
        super(context);
    }
}
