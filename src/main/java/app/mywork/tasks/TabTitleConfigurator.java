/*
 * Sets tab titles for a TabLayoutMediator from the fragment's string resources: the tab at
 * position 0 shows the cross_stitch string and any other position the coloring string, whatever
 * the value of tabMode.
 */
package app.mywork.tasks;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkPagerFragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;

public final class TabTitleConfigurator implements TabConfigurationStrategy {

    public final int tabMode;
    public final MyWorkPagerFragment fragment;

    public TabTitleConfigurator(MyWorkPagerFragment myWorkPagerFragment, int tabMode) {
        this.tabMode = tabMode;
        this.fragment = myWorkPagerFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {

        switch (tabMode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getString reads the fragment's resources, so the fragment must be attached when
                // the mediator configures tabs, or it throws IllegalStateException.
                tab.setText(i == 0 ? fragment.getString(R.string.cross_stitch) : fragment.getString(R.string.coloring));
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                tab.setText(i == 0 ? fragment.getString(R.string.cross_stitch) : fragment.getString(R.string.coloring));
                break;
        }
    }

}
