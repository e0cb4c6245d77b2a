// Stand-in for the Facebook login SDK's DefaultAudience (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package com.facebook.login;

/** Who sees what the app posts. */
public enum DefaultAudience {
    NONE, ONLY_ME, FRIENDS, EVERYONE
}
