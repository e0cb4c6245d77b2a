// Stand-in for the Facebook login SDK's LoginBehavior (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package com.facebook.login;

/** How login is carried out. */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, DEVICE_AUTH
}
