// Stand-in for the Facebook login SDK's DeviceLoginManager with its R8 name o for the lazy instance (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package com.facebook.login;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The device-auth login manager. */
public class DeviceLoginManager extends LoginManager {
    public static final Lazy<DeviceLoginManager> o = LazyKt.lazy(DeviceLoginManager::new);
}
