/*
 * Continuation for HomeViewModel.countItems. On resume it stores the result, sets the sign bit of
 * label to mark a resumed call, and calls countItems again with itself, so the suspended call
 * carries on from its saved state.
 */
package app.ui.picklist;

import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel;

public final class HomeViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final HomeViewModel viewModel;

    public HomeViewModelContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.countItems(null, this);
    }
}
