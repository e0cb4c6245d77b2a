package app.activity;

/** The activity component's injector for SubscribeActivity. */
public interface SettingsActivityInjector extends app.subscribe.SubscribeComponent {
}
