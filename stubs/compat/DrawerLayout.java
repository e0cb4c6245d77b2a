// Compile-only stand-in for the R8 method names of DrawerLayout (k = is drawer view, g = lock mode, b = close drawer).
package compat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** The real DrawerLayout with the three short-named methods handing on to the public ones. */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public static boolean k(View view) {
        int gravity = ((LayoutParams) view.getLayoutParams()).gravity;
        return (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
    }

    public int g(View drawerView) {
        return getDrawerLockMode(drawerView);
    }

    public void b(View drawerView, boolean animate) {
        closeDrawer(drawerView, animate);
    }
}
