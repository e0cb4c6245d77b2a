// Compile-only stand-in for androidx.activity's ActivityResult under an R8 name (library cases only).
package d;

import android.content.Intent;

/** a result code, b data. */
public final class a_2 {
    public int a;
    public Intent b;

    public a_2(Intent data, int resultCode) {
        this.b = data;
        this.a = resultCode;
    }
}
