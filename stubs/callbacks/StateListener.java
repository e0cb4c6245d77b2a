// Compile-only stand-in for DrawerLayout's DrawerListener state callback (library only).
package callbacks;

/** Drawer state changes. */
public interface StateListener {
    void onDrawerStateChanged(int newState);
}
