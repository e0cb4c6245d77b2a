/*
 * Builds a login manager set up for device-code login from the settings of the wrapped button. The
 * method a first returns null when h8.a_2.b reports true for this object. Otherwise it lazily gets
 * the DeviceLoginManager singleton, copies the button's default audience onto it and forces
 * LoginBehavior.DEVICE_AUTH. Any throwable goes to h8.a_2.a, and the method then returns null.
 */
package app.devicelogin;

import com.facebook.login.DefaultAudience;
import com.facebook.login.DeviceLoginManager;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.DeviceLoginButton;

import app.devicelogin.c_2;

import kotlin.Lazy;

public final class DeviceLoginManagerProvider extends c_2 {

    public final DeviceLoginButton button;

    public DeviceLoginManagerProvider(DeviceLoginButton button) {
        super(button);

        this.button = button;
    }

    @Override
    public final LoginManager a() {
        DeviceLoginButton loginButton = this.button;

        if (h8.a_2.b(this)) {
            return null;
        }

        try {
            Lazy lazy;
            // When lazy stays null, the getValue call below throws, and the outer catch turns that
            // into a null return.
            if (h8.a_2.b(DeviceLoginManager.class)) {
                lazy = null;
            } else {
                try {
                    lazy = kotlin.LazyKt.lazy(DeviceLoginManager.Companion::getInstance);
                } catch (Throwable e) {
                    h8.a_2.a(DeviceLoginManager.class, e);
                    lazy = null;
                }
            }

            LoginManager loginManager = (DeviceLoginManager) lazy.getValue();
            DefaultAudience defaultAudience = loginButton.getDefaultAudience();
            loginManager.setDefaultAudience(defaultAudience);
            // Device auth is set whatever behavior the button itself carries, so every manager
            // returned here uses device login.
            loginManager.setLoginBehavior(LoginBehavior.DEVICE_AUTH);
            // The redirect URI is read but not stored on the manager.
            loginButton.getDeviceRedirectUri();
            h8.a_2.b(loginManager);
            return loginManager;
        } catch (Throwable th3) {
            h8.a_2.a(this, th3);
            return null;
        }
    }
}
