// Compile-only stand-in for the R8 member names of Material's BottomSheetBehavior (b = fit to contents, b0 = state, K = setState).
package sheet;

import android.view.View;

/** The real behavior with the short names library code uses. */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    public boolean b;
    /**
     * This is a plain field: setState through K never updates it, unlike the real state.
     */
    public int b0;

    public void K(int state) {
        setState(state);
    }
}
