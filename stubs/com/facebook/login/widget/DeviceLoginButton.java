// Stand-in for the Facebook login SDK's DeviceLoginButton (the Facebook login SDK is not in this build; compile-only, library code only: app/devicelogin/DeviceLoginManagerProvider is never constructed).
package com.facebook.login.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.Button;

import com.facebook.login.DefaultAudience;

/** A login button for device auth. */
public class DeviceLoginButton extends Button {
    public DeviceLoginButton(Context context) {
        super(context);
    }

    public DefaultAudience getDefaultAudience() {
        return DefaultAudience.FRIENDS;
    }

    public Uri getDeviceRedirectUri() {
        return null;
    }
}
