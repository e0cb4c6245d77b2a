/*
 * Click handler that opens one published coloring work through the adapter that built it. The
 * adapter and work are captured at construction and read on each click. The mode value picks a
 * switch branch, and both branches run the same checks and the same openWork call.
 */
package coloring.gallery;

import android.view.View;

import com.dradenex.coloring.library.PublishColoringWork;

import util.CommonUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final ArtworkAdapter adapter;
    public final PublishColoringWork work;

    public ActionClickListener(ArtworkAdapter adapter, PublishColoringWork publishColoringWork, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.work = publishColoringWork;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PublishColoringWork publishColoringWork = this.work;
        ArtworkAdapter artworkAdapter = this.adapter;
        // Any mode other than 0 falls to default, so every mode value ends up opening the captured
        // work.
        switch (i) {
            case 0:
                CommonUtils.checkNotNullParameter(artworkAdapter, "this$0");
                CommonUtils.checkNotNullParameter(publishColoringWork, "$coloringWork");
                artworkAdapter.openWork(publishColoringWork);
                return;
            default:
                CommonUtils.checkNotNullParameter(artworkAdapter, "this$0");
                CommonUtils.checkNotNullParameter(publishColoringWork, "$coloringWork");
                artworkAdapter.openWork(publishColoringWork);
                return;
        }
    }
}
