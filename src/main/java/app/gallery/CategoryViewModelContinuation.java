/*
 * Keeps the suspended state of CategoryViewModel.loadGroupIds while it waits: label holds the step
 * and result holds the value that arrives on resume.
 */
package app.gallery;

import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryViewModelContinuation extends ContinuationImpl {
    public CategoryViewModel savedModel;
    public int label;
    public Object result;
    public final CategoryViewModel viewModel;

    public CategoryViewModelContinuation(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = categoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadGroupIds with this same object carrying
        // the stored step and result.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadGroupIds(this);
    }
}
