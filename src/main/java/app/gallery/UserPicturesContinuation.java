/*
 * Keeps the suspended state of UserPicturesViewModel.countPictures: label holds the step and
 * result holds the resumed value.
 */
package app.gallery;

import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserPicturesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserPicturesViewModel model;

    public UserPicturesContinuation(UserPicturesViewModel userPicturesViewModel, Continuation continuation) {
        super(continuation);
        this.model = userPicturesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls countPictures again with a null first argument and this continuation, with the
        // sign bit of label already set.
        return this.model.countPictures(null, this);
    }
}
