package app.purchase;

/** Marks the component that injects PurchaseFragment. */
public interface PurchaseFragmentInjector {
}
