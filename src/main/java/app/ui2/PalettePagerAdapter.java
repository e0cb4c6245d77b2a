/*
 * Feeds a two-page ViewPager2 with PaletteFragment instances. Each page receives its position and
 * the work id through its argument Bundle, plus the shared PaletteSource as a plain field.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PalettePagerAdapter extends FragmentStateAdapter {
    public final PaletteSource args;
    public final String workId;

    public PalettePagerAdapter(Fragment fragment, String str, PaletteSource paletteSource) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.workId = str;
        this.args = paletteSource;
    }

    @Override
    public final Fragment createFragment(int position) {
        PaletteFragment paletteFragment = new PaletteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", position);
        bundle.putString("wid", this.workId);
        paletteFragment.setArguments(bundle);
        // args is not stored in the Bundle, so a fragment that the system recreates from its
        // arguments alone will have it null.
        paletteFragment.args = this.args;
        return paletteFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
