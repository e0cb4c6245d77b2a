package app.activity;

/** The activity component's injector for SplashActivity. */
public interface StartActivityInjector extends app.share.SplashComponent {
}
