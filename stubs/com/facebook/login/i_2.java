// Compile-only stand-in for the Facebook SDK's DeviceAuthDialog under an R8 name (a library case of DialogClickHandler).
package com.facebook.login;

import android.app.Dialog;
import android.view.View;

/** s the dialog and its content view, Q the pending request, z starts a login. */
public abstract class i_2 {
    public static int R;
    public Dialog s;
    public t_2 Q;

    public abstract View s(boolean isSmartLogin);

    public abstract void z(t_2 request);
}
