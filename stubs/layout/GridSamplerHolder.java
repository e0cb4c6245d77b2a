// Compile-only stand-in for CoordinatorLayout.LayoutParams' behavior field (library only).
package layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Layout params with the child's behavior. */
public class GridSamplerHolder extends CoordinatorLayout.LayoutParams {
    /**
     * A separate field: CoordinatorLayout ignores it and reads the behavior set by setBehavior.
     */
    public Object behavior;

    public GridSamplerHolder(int width, int height) {
        super(width, height);
    }
}
