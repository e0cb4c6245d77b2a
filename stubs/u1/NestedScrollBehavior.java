// Compile-only stand-in for CoordinatorLayout.Behavior under an R8 name, with its nested-scroll callbacks narrowed by R8;
// extends the real Behavior and hands the real callbacks on to the narrowed ones.
package u1;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A behavior that follows vertical nested scrolls of the child's siblings. */
public abstract class NestedScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public boolean onStartNestedScroll(int axes) {
        return false;
    }

    public void onNestedScroll(View child, int dy) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
        return onStartNestedScroll(axes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Subclasses get only dyConsumed; unconsumed distance and the scroll type are dropped.
        onNestedScroll(child, dyConsumed);
    }
}
