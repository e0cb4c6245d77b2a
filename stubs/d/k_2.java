// Compile-only stand-in for androidx.activity's IntentSenderRequest under an R8 name (activity/result's contract copies).
package d;

import android.os.Parcelable;

/** An intent-sender request. */
public abstract class k_2 implements Parcelable {
}
