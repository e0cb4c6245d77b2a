// Compile-only stand-in for the Facebook SDK's WebDialog under its R8 name (a library case of DialogCancelListener); t is its theme.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/** A dialog that shows a Facebook web flow. */
public class e1_2 extends Dialog {
    public static int t;

    public e1_2(Context context) {
        super(context);
    }
}
