/*
 * Supplies ViewPager2 with two pages. Position 0 is a MyWorkFragment created with the finish
 * argument set to false, and every other position, here only 1, is a new WorkListFragment.
 */
package app.mywork.tasks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MyWorkPagerAdapter extends FragmentStateAdapter {

    public MyWorkPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment, because raising it only adds more
        // WorkListFragment pages.
        return pages;
    }

    private static final int pages = 2;  // the number of pages

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position != 0) {
            return new WorkListFragment();

        } else {
            MyWorkFragment myWorkFragment = new MyWorkFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("finish", false);
            myWorkFragment.setArguments(bundle);
            return myWorkFragment;
        }
    }

}
