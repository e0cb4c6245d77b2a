// Compile-only stand-in for the Facebook SDK's AttributionIdentifiers lookup (a library case of app.anim2.TaggedDelegate).
package settings;

import android.content.Context;

/** fromContext the attribution identifiers. */
public final class SettingsManager {
    public static com.facebook.internal.b_2 fromContext(Context context) {
        return null;
    }
}
