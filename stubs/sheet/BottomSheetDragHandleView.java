// Compile-only stand-in for the R8 field names of Material's BottomSheetDragHandleView (d = behavior, f = accessibility enabled, n = was collapsed).
package sheet;

import android.content.Context;

/** The real drag handle with the fields library code reads. */
public class BottomSheetDragHandleView extends com.google.android.material.bottomsheet.BottomSheetDragHandleView {
    public BottomSheetBehavior d;
    public boolean f;
    public boolean n;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }
}
