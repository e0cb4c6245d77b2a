/*
 * Abstract fragment base requiring setPage, with defaultPage fixing the starting page at 0.
 */
package app.mywork.tasks;

import androidx.fragment.app.Fragment;

abstract public class WorkDetailFragment extends Fragment {
    public static final int defaultPage = 0;

    public abstract void setPage(int page);
}
