package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * The release build's R8 copy of Kotlin's Intrinsics checks (handing on to the real ones), into which R8 also
 * merged the app's store-page opener (openStorePage, the rate dialog's action).
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Opens the package's store page from any context, in the web store when no store app is there. */
    public static void openStorePage(Context context, String packageName) {
        // NEW_TASK lets a non-activity context start the store. Without it, startActivity from the
        // application context throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Same intent and flags with the web address. If nothing handles that either, the
            // exception reaches the caller.
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
