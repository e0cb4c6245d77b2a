package app.purchase;

/** Marks the component that injects SubscriptionFragment. */
public interface SubscriptionFragmentInjector {
}
