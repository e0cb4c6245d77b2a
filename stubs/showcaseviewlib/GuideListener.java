// Stand-in for the showcase GuideView library's GuideListener (not served here).
package showcaseviewlib;

import android.view.View;

/** Told when a guide has been dismissed, with the view it pointed at. */
public interface GuideListener {
    void onDismiss(View view);
}
