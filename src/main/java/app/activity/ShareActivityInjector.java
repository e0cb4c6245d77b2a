package app.activity;

/** The activity component's injector for ShareActivity. */
public interface ShareActivityInjector extends app.share.ShareActivityInjector {
}
