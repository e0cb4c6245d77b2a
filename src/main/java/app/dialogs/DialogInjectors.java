package app.dialogs;

import app.profile.ProfileComponent;
import app.rewards.CoinComponent;
import app.rewards.RewardComponent;
import app.subscribe.PurchaseComponent;
import app.subscribe.SubscribeComponent;
import app.theme.ThemeComponent;

/** Every dialog injector HiltBaseFragment casts to; the fragment component (ActivityScopedComponent) implements it. */
public interface DialogInjectors extends ComponentBuilder, ActivityComponent, ListAdapterComponent, ItemComponent,
        DialogComponent, InterstitialCallback, ToolbarComponent, PreviewComponent, CounterComponent, ProgressComponent,
        GalleryComponent, RateComponent, ShareDialogComponent, StitchComponent, SettingsComponent, SearchComponent,
        ProfileComponent, SubscribeComponent, PurchaseComponent, CoinComponent, RewardComponent, ThemeComponent {
}
