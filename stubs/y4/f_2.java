// Stand-in for Hilt's FragmentGetContextFix under an R8 name.
package y4;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    /** isFragmentGetContextFixDisabled(context): the fix stays on. */
    public static boolean X(Context context) {
        return false;
    }
}
