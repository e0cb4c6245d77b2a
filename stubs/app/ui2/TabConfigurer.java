// Compile-only stand-in for Material's TabLayoutMediator.TabConfigurationStrategy under another name (library case).
package app.ui2;

import com.google.android.material.tabs.TabLayout;

/** Sets up the tab at a position. */
public interface TabConfigurer {
    void configureTab(TabLayout.Tab tab, int position);
}
