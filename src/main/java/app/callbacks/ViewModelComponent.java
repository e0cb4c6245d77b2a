/*
 * View-model-level component implementing the activity injector interfaces for the app's screens.
 * It holds the AppComponent and the ServiceComponent. Method a builds a SettingsFragmentBinding
 * from the sixteen view model class names and a ComponentBuilder. ActivityScopedComponent keeps a
 * reference to this object, which is how the two outer components can be reached from activity
 * scope.
 */
package app.callbacks;

import app.activity.InviteActivityInjector;
import app.activity.MainActivityInjector;
import app.activity.PreviewActivityInjector;
import app.activity.SettingsActivityInjector;
import app.activity.ShareActivityInjector;
import app.activity.StartActivityInjector;
import app.binding.ComponentBuilder;
import app.binding.SettingsFragmentBinding;
import app.editor.ColoringActivityInjector;
import app.editor.EditorActivityInjector;
import app.export.ExportActivityInjector;
import app.export.FilterActivityInjector;
import app.gallery.CategoryActivityInjector;
import app.gallery.PictureListActivityInjector;
import app.mywork.MyWorkActivityInjector;
import app.purchase.PurchaseActivityInjector;

public final class ViewModelComponent implements HomeActivityInjector, KnittingActivityInjector, InviteActivityInjector,
        MainActivityInjector, PreviewActivityInjector, SettingsActivityInjector, ShareActivityInjector,
        StartActivityInjector, CategoryActivityInjector, PictureListActivityInjector, MyWorkActivityInjector,
        ColoringActivityInjector, EditorActivityInjector, PurchaseActivityInjector, ExportActivityInjector,
        FilterActivityInjector, gf.a_2, hf.h_2, hf.k_2, jf.a_2 {
    public final AppComponent appComponent;
    /**
     * Despite its name, this field holds the ServiceComponent passed to the constructor.
     */
    public final ServiceComponent activityComponent;
    public final ViewModelComponent self = this;

    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.appComponent = appComponent;
        this.activityComponent = serviceComponent;
    }

    // Builds the view model factory from the known view model class names
    public final SettingsFragmentBinding a() {
        // Sixteen names, split into six strings plus an array of ten and sorted by simple class
        // name. A view model whose name is missing from this list is left out of the factory.
        uc.a0_2 viewModelKeys = uc.a0_2.q("com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel", "com.dradenex.coloring.editor.ColoringViewModel", "com.dradenex.coloring.export.ExportViewModel", "com.dradenex.coloring.crossstitch.ui.gallery.FreePicturesViewModel", "com.dradenex.coloring.crossstitch.GameStateViewModel", "com.dradenex.coloring.crossstitch.ui.home.HomeViewModel", new String[]{"com.dradenex.coloring.crossstitch.activity.InviteViewModel", "com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel", "com.dradenex.coloring.crossstitch.MainViewModel", "com.dradenex.coloring.crossstitch.ui.mywork.MyWorkViewModel", "com.dradenex.coloring.crossstitch.ui.gallery.PictureListViewModel", "com.dradenex.coloring.crossstitch.activity.PreviewViewModel", "com.dradenex.coloring.crossstitch.ui.purchase.PurchaseViewModel", "com.dradenex.coloring.crossstitch.activity.ShareViewModel", "com.dradenex.coloring.crossstitch.ui.gallery.UnlockGroupViewModel", "com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesViewModel"});
        // Each call to a creates a new ComponentBuilder with index 0 and a new binding, so nothing
        // is cached between calls.
        ComponentBuilder builder = new ComponentBuilder(this.appComponent, this.activityComponent, 0);
        return new SettingsFragmentBinding(24, viewModelKeys, builder);
    }
}
