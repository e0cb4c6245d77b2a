// Compile-only stand-in for Lottie's Content as the renamed Lottie copy in app.sync2 sees it (setContents).
package app.sync2;

import java.util.List;

/** A drawable piece of a shape that learns its neighbours. */
public interface SyncObserver {
    void onChanged(List contentsBefore, List contentsAfter);
}
