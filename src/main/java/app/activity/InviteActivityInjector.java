package app.activity;

/** The activity component's injector for InviteActivity. */
public interface InviteActivityInjector extends app.share.WorkBaseBinding {
}
