/*
 * Tab-selection listener whose kind decides what the target is. Kind 0 rebuilds a
 * ModeSelectionFragment list; any other kind moves a ViewPager page.
 */
package app.dialogs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TabSelectedRouter implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public TabSelectedRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0: {
                ModeSelectionFragment fragment = (ModeSelectionFragment) target;
                // A null tab is treated as position 0. The levels built for that position replace
                // the adapter's list.
                List list = fragment.createLevels(tab != null ? tab.getPosition() : 0);
                fragment.getAdapter().submitList(list);
                return;
            }
            default: {
                ViewPager viewPager = (ViewPager) target;
                // Unlike case 0, this branch reads the tab without a null fallback. The page index
                // equals the tab position.
                viewPager.setCurrentItem(tab.getPosition());
                return;
            }
        }
    }
}
