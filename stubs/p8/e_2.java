// Compile-only stand-in for FirebaseUI's PendingIntentRequiredException under its R8 name.
package p8;

import android.app.PendingIntent;

/** A sign-in step that needs the user to act through a pending intent. */
public final class e_2 extends Exception {
    public final int requestCode;
    public final PendingIntent pendingIntent;

    public e_2(int requestCode, PendingIntent pendingIntent) {
        this.requestCode = requestCode;
        this.pendingIntent = pendingIntent;
    }
}
