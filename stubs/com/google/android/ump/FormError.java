// Stand-in for UMP's FormError (not served here).
package com.google.android.ump;

/** A consent error; the stand-in never reports one. */
public class FormError {
    public String getMessage() {
        // Always null here; a real error carries a message.
        return null;
    }
}
