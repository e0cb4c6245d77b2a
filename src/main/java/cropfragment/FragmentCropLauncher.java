package cropfragment;

import androidx.fragment.app.Fragment;

/** The fragment a picked image is cropped for (an 800 by 800 crop, result to its onActivityResult). */
public final class FragmentCropLauncher {
    public final Fragment fragment;

    public FragmentCropLauncher(Fragment fragment) {
        // Only holds the fragment; the crop result is delivered to that fragment.
        this.fragment = fragment;
    }
}
