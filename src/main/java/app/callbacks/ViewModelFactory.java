/*
 * Builds one view model per call to get, choosing the type by the index fixed at construction and
 * taking each dependency from the matching provider on the shared AppComponent.
 * ViewModelProviderSet creates sixteen of these, one per index from 0 to 15, so each index maps to
 * exactly one view model type. Providers are asked for their dependency every time get runs, and a
 * new view model object is constructed each time; whether the dependencies are shared depends on
 * those providers. An index outside 0 to 15 raises AssertionError carrying the index.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.GameStateViewModel;
import com.dradenex.coloring.crossstitch.MainViewModel;
import com.dradenex.coloring.crossstitch.activity.InviteViewModel;
import com.dradenex.coloring.crossstitch.activity.PreviewViewModel;
import com.dradenex.coloring.crossstitch.activity.ShareViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.FreePicturesViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.UnlockGroupViewModel;
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesViewModel;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel;
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkViewModel;
import com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel;
import com.dradenex.coloring.editor.ColoringViewModel;
import com.dradenex.coloring.export.ExportViewModel;
import app.sync3.BillingManager;
import app.sync3.GameStateRepository;
import app.sync3.GroupRepository;
import app.sync3.WorkRepository;
import app.sync3.WorkSource;
import app.sync3.WorkTimestampWriter;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements kf.b_2 {
    public final AppComponent component;
    /**
     * Selects the branch in get; it never changes after construction, so a given factory always
     * yields the same view model type.
     */
    public final int index;

    public ViewModelFactory(AppComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public Object get() {
        AppComponent component = this.component;
        switch (this.index) {
            case 0:
                // Index 0 example: the group repository and the game state repository are fetched
                // in that order and passed positionally to CategoryViewModel.
                return new CategoryViewModel((GroupRepository) component.groupRepositoryProvider.get(),
                        (GameStateRepository) component.gameStateRepositoryProvider.get());
            case 1:
                return new ColoringViewModel();
            case 2:
                // Indexes 2 and 3 still fetch the timestamp writer and check that it is not null,
                // reported as repository, but build their view models with no arguments, so the
                // provider is called only for that check.
                Intrinsics.checkNotNullParameter((WorkTimestampWriter)component.workTimestampWriterProvider.get(), "repository");
                return new ExportViewModel();
            case 3:
                Intrinsics.checkNotNullParameter((WorkTimestampWriter)component.workTimestampWriterProvider.get(), "repository");
                return new FreePicturesViewModel();
            case 4:
                return new GameStateViewModel((GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkTimestampWriter)component.workTimestampWriterProvider.get());
            case 5:
                return new HomeViewModel((WorkTimestampWriter)component.workTimestampWriterProvider.get(), (GameStateRepository)component.gameStateRepositoryProvider.get(), (GroupRepository)component.groupRepositoryProvider.get(), (WorkRepository)component.workRepositoryProvider.get());
            case 6:
                return new InviteViewModel((GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkSource)component.workSourceProvider.get());
            case 7: {
                // Index 7 fetches the work repository before the game state repository, yet passes
                // game state first to KnittingViewModel, so the fetch order differs from the
                // argument order.
                WorkRepository workRepository = (WorkRepository)component.workRepositoryProvider.get();
                GameStateRepository gameStateRepository = (GameStateRepository)component.gameStateRepositoryProvider.get();
                return new KnittingViewModel(gameStateRepository, workRepository);
            }
            case 8:
                // The billing manager is requested only by indexes 8 and 12.
                return new MainViewModel((WorkTimestampWriter)component.workTimestampWriterProvider.get(), (GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkRepository)component.workRepositoryProvider.get(), (BillingManager)component.billingManagerProvider.get());
            case 9:
                return new MyWorkViewModel((WorkRepository)component.workRepositoryProvider.get());
            case 10:
                return new PictureListViewModel((GroupRepository)component.groupRepositoryProvider.get(), (GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkRepository)component.workRepositoryProvider.get());
            case 11:
                return new PreviewViewModel((GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkRepository)component.workRepositoryProvider.get());
            case 12:
                return new PurchaseViewModel((BillingManager)component.billingManagerProvider.get(), (GameStateRepository)component.gameStateRepositoryProvider.get());
            case 13:
                return new ShareViewModel((GameStateRepository)component.gameStateRepositoryProvider.get(), (WorkRepository)component.workRepositoryProvider.get());
            case 14:
                return new UnlockGroupViewModel((GameStateRepository)component.gameStateRepositoryProvider.get());
            case 15:
                return new UserPicturesViewModel((WorkTimestampWriter)component.workTimestampWriterProvider.get(), (WorkRepository)component.workRepositoryProvider.get());
            // Reached only if a factory was built with an index outside 0 to 15; the
            // AssertionError message is that index, for example 16.
            default:
                throw new AssertionError(this.index);
        }
    }
}
