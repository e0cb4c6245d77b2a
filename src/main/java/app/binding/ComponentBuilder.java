package app.binding;

import app.callbacks.AppComponent;
import app.callbacks.ServiceComponent;
import app.callbacks.ViewModelProviderSet;

/** Builds the view model component: one provider for each view model, over the app's providers. */
public final class ComponentBuilder {
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    public final int kind;

    public ComponentBuilder(AppComponent appComponent, ServiceComponent serviceComponent, int kind) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.kind = kind;
    }

    /**
     * Each call returns a new provider set. SettingsFragmentBinding calls this on every view model
     * it creates.
     */
    public ViewModelProviderSet build() {
        return new ViewModelProviderSet(appComponent, serviceComponent);
    }
}
