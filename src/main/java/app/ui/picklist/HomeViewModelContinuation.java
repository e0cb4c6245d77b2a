package app.ui.picklist;

import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel;

public final class HomeViewModelContinuation extends eg.c_2 {
    public int label;
    public Object result;
    public final HomeViewModel viewModel;

    public HomeViewModelContinuation(HomeViewModel homeViewModel, cg.f_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so countItems continues from its saved label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.countItems(null, this);
    }
}
