// Compile-only stand-in for AppCompat's CascadingMenuPopup fields (library only).
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The submenu handler and the menus on screen. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuEntry> showingMenus = new ArrayList<>();
}
