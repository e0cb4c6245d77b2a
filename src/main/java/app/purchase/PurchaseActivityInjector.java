package app.purchase;

/** The activity component's injector for PurchaseActivity. */
public interface PurchaseActivityInjector extends app.subscribe.PurchaseComponent {
}
