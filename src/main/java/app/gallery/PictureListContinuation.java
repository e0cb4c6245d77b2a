/*
 * Keeps the suspended state of PictureListViewModel.loadPictures between suspension and resume:
 * label holds the step and result holds the value that arrives.
 */
package app.gallery;

import com.dradenex.coloring.crossstitch.ui.gallery.PictureListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PictureListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PictureListViewModel viewModel;

    public PictureListContinuation(PictureListViewModel pictureListViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = pictureListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadPictures with a null first argument and this continuation, after the sign
        // bit of label is set.
        return this.viewModel.loadPictures(null, this);
    }
}
