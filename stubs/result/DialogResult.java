// Compile-only stand-in for androidx.activity's ActivityResult under another name (a library case of app.anim2.TaggedDelegate).
package result;

import android.content.Intent;

/** data and resultCode. */
public final class DialogResult {
    public Intent data;
    public int resultCode;
}
