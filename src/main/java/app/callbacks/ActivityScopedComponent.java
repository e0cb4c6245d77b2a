/*
 * Final component object that implements the injector interfaces for the app's fragments and
 * dialogs: main, rating, exit, reward, unlock, purchase, export, editor, gallery, my-work and
 * preview screens. The class body adds no methods of its own. Its only state is the
 * ViewModelComponent handed to the constructor. Through that component, code that holds an
 * ActivityScopedComponent can still reach the application-wide AppComponent and the
 * ServiceComponent.
 */
package app.callbacks;

import app.dialog.DeleteDialogInjector;
import app.dialog.ExitDialogInjector;
import app.dialog.FeedbackDialogInjector;
import app.dialog.InviteDialogInjector;
import app.dialog.LoadingDialogInjector;
import app.dialog.PermissionDialogInjector;
import app.dialog.PrivacyDialogInjector;
import app.dialog.RateDialogInjector;
import app.dialog.ResetDialogInjector;
import app.dialog.RewardDialogInjector;
import app.dialog.SaveDialogInjector;
import app.dialog.ShareDialogInjector;
import app.dialog.TipsDialogInjector;
import app.dialog.UnlockDialogInjector;
import app.dialog.UpdateDialogInjector;
import app.dialog.VipDialogInjector;
import app.editor.ColoringFragmentInjector;
import app.editor.PaletteFragmentInjector;
import app.editor.ToolsFragmentInjector;
import app.export.ExportFragmentInjector;
import app.gallery.FreePicturesFragmentInjector;
import app.gallery.UnlockGroupFragmentInjector;
import app.gallery.UserPicturesFragmentInjector;
import app.main.MainFragmentInjector;
import app.mywork.FinishedFragmentInjector;
import app.mywork.MyWorkFragmentInjector;
import app.preview.PreviewFragmentInjector;
import app.purchase.PurchaseFragmentInjector;
import app.purchase.SubscriptionFragmentInjector;
import app.ui.picklist.PickListFragmentInjector;

public final class ActivityScopedComponent implements MainFragmentInjector, RateDialogInjector, ExitDialogInjector,
        RewardDialogInjector, UnlockDialogInjector, LoadingDialogInjector, TipsDialogInjector, ShareDialogInjector,
        SaveDialogInjector, DeleteDialogInjector, ResetDialogInjector, VipDialogInjector, InviteDialogInjector,
        PermissionDialogInjector, UpdateDialogInjector, PrivacyDialogInjector, FeedbackDialogInjector,
        FreePicturesFragmentInjector, UnlockGroupFragmentInjector, UserPicturesFragmentInjector,
        PickListFragmentInjector, MyWorkFragmentInjector, FinishedFragmentInjector, ColoringFragmentInjector,
        PaletteFragmentInjector, ToolsFragmentInjector, PreviewFragmentInjector, PurchaseFragmentInjector,
        SubscriptionFragmentInjector, ExportFragmentInjector, gf.b_2, jf.a_2, app.dialogs.DialogInjectors {
    /**
     * The one dependency this component keeps. ViewModelComponent in turn holds the AppComponent
     * and the ServiceComponent.
     */
    public final ViewModelComponent viewModelComponent;

    /**
     * Only the third argument is stored. appComponent and serviceComponent are accepted and then
     * dropped, so any code that needs them has to reach them through viewModelComponent.
     */
    public ActivityScopedComponent(AppComponent appComponent, ServiceComponent serviceComponent, ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
