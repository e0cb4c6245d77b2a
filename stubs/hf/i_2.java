// Stand-in for Hilt's SavedStateHandleHolder, under its R8 name: keeps the creation extras of an activity.
package hf;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class i_2 {
    public CreationExtras a;

    /** isInvalid(): true until the activity has handed its creation extras in. */
    public boolean a() {
        return a == null;
    }
}
