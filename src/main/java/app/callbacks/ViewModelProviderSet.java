/*
 * Holds one ViewModelFactory per view model type, each bound to the same AppComponent and to its
 * own index from 0 to 15, so every field yields a fresh view model of its type when its get is
 * called. Building the set constructs no view models; that work happens only when a factory's get
 * runs. The field order and indexes must stay aligned with the switch in ViewModelFactory.get,
 * since a mismatched index yields the wrong view model type without any error.
 */
package app.callbacks;

public final class ViewModelProviderSet implements gf.e_2, jf.a_2 {
    public final ViewModelFactory categoryProvider;
    public final ViewModelFactory coloringProvider;
    public final ViewModelFactory exportProvider;
    public final ViewModelFactory freePicturesProvider;
    public final ViewModelFactory gameStateProvider;
    public final ViewModelFactory homeProvider;
    public final ViewModelFactory inviteProvider;
    public final ViewModelFactory knittingProvider;
    public final ViewModelFactory mainProvider;
    public final ViewModelFactory myWorkProvider;
    public final ViewModelFactory pictureListProvider;
    public final ViewModelFactory previewProvider;
    public final ViewModelFactory purchaseProvider;
    public final ViewModelFactory shareProvider;
    public final ViewModelFactory unlockGroupProvider;
    public final ViewModelFactory userPicturesProvider;

    public ViewModelProviderSet(AppComponent appComponent, ServiceComponent serviceComponent) {
        // Index 0 gives CategoryViewModel here, while index 15 on the last line gives
        // UserPicturesViewModel; adding a type means a new index both in the factory's switch and
        // here.
        this.categoryProvider = new ViewModelFactory(appComponent, 0);
        this.coloringProvider = new ViewModelFactory(appComponent, 1);
        this.exportProvider = new ViewModelFactory(appComponent, 2);
        this.freePicturesProvider = new ViewModelFactory(appComponent, 3);
        this.gameStateProvider = new ViewModelFactory(appComponent, 4);
        this.homeProvider = new ViewModelFactory(appComponent, 5);
        this.inviteProvider = new ViewModelFactory(appComponent, 6);
        this.knittingProvider = new ViewModelFactory(appComponent, 7);
        this.mainProvider = new ViewModelFactory(appComponent, 8);
        this.myWorkProvider = new ViewModelFactory(appComponent, 9);
        this.pictureListProvider = new ViewModelFactory(appComponent, 10);
        this.previewProvider = new ViewModelFactory(appComponent, 11);
        this.purchaseProvider = new ViewModelFactory(appComponent, 12);
        this.shareProvider = new ViewModelFactory(appComponent, 13);
        this.unlockGroupProvider = new ViewModelFactory(appComponent, 14);
        this.userPicturesProvider = new ViewModelFactory(appComponent, 15);
    }
}
