// Stand-in for the Mojito image viewer's ImageMojitoActivity (Mojito is not served here).
package net.mikaelzero.mojito.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import preview.ImagePreviewFragment;
import viewer.ViewerConfig;

/**
 * Shows, full screen, the image at the start position of the configuration its opener left in
 * com.facebook.appevents.g_2.c (where the app puts it).
 */
public class ImageMojitoActivity extends FragmentActivity {
    /** Per-configuration flag the opener sets to false; the stand-in runs no enter animation. */
    public static final HashMap<Integer, Boolean> n = new HashMap<>();
    /** The app's loader hook; the stand-in loads images itself and leaves it unused. */
    public static Object o;
    /** The app's viewer listener, if one is set. */
    public static Object listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewerConfig config = com.facebook.appevents.g_2.c;
        if (config == null || config.images.isEmpty()) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            int position = Math.max(0, Math.min(config.position, config.images.size() - 1));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ImagePreviewFragment.newInstance(config.images.get(position)))
                    .commit();
        }
    }
}
