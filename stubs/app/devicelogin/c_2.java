// Stand-in for the Facebook login SDK's LoginButton.LoginClickListener under an R8 name (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package app.devicelogin;

import com.facebook.login.LoginManager;

/** A login button's click handler; a() gives the login manager it uses. */
public abstract class c_2 {
    public c_2(Object button) {
    }

    public abstract LoginManager a();
}
