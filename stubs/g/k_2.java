// Stand-in for androidx.appcompat's AlertDialog under its R8 name.
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class k_2 extends AlertDialog {
    protected k_2(Context context) {
        super(context);
    }
}
