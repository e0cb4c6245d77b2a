// Stand-in for the Facebook login SDK's LoginManager with its R8 field names (a = login behavior, b = default audience) (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package com.facebook.login;

/** Login settings. */
public class LoginManager {
    public LoginBehavior a = LoginBehavior.NATIVE_WITH_FALLBACK;
    public DefaultAudience b = DefaultAudience.FRIENDS;
}
