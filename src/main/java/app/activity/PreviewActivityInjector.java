package app.activity;

/** The activity component's injector for PreviewActivity. */
public interface PreviewActivityInjector extends app.share.PreviewComponent {
}
