// Stand-in for FirebaseUI Auth's base activity (HelperActivityBase; not served here), under the name the callers use.
package app.auth;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the sign-in flow's screens: finishes with a result for the app. */
public class BaseAuthActivity extends AppCompatActivity {
    public void finishWithResult(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }
}
