// Compile-only stand-in for the Facebook SDK's DeviceAuthDialog under an R8 name (a library case of DialogClickHandler).
package com.facebook.login;

import android.app.Dialog;
import android.view.View;

/** The real DeviceAuthDialog: s the dialog and its content view, Q the pending request, z starts a login. */
public class i_2 extends DeviceAuthDialog {
    public static int R;
    public Dialog s;
    public t_2 Q;

    public View s(boolean isSmartLogin) {
        return initializeContentView(isSmartLogin);
    }

    public void z(t_2 request) {
        startLogin(request.a);
    }
}
