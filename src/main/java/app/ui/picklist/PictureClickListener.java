/*
 * Handles picture taps from the home lists. It throttles clicks with the fragment's timestamp and
 * launches a CheckPictureCoroutine on the IO dispatcher within the fragment's lifecycle scope.
 */
package app.ui.picklist;

import android.view.View;

import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment;

import scopes.ActivityScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PictureClickListener {
    public final HomeFragment fragment;

    public PictureClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void onPictureClick(View view, Picture picture) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picture, "item");
        // ignore clicks within one second of the previous one
        if (System.currentTimeMillis() - this.fragment.timestamp > 1000) {
            // The timestamp lives on the fragment, so every listener made for that fragment shares
            // one throttle. A tap exactly 1000 ms after the last is still ignored, because the
            // test is strictly greater than.
            this.fragment.timestamp = System.currentTimeMillis();
            BuildersKt.launch(ActivityScopes.lifecycleScope(this.fragment), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckPictureCoroutine(this.fragment, picture, view, null));
        }
    }
}
