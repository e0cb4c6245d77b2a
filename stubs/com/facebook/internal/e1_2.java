// Compile-only stand-in for the Facebook SDK's WebDialog under its R8 name (a library case of DialogCancelListener); t is its theme.
package com.facebook.internal;

import android.content.Context;

/** The real WebDialog under its R8 name. */
public class e1_2 extends WebDialog {
    public static int t;

    public e1_2(Context context, String url) {
        super(context, url);
    }
}
