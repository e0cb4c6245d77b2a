package app.subscribe;

/** Marks the component that injects PurchaseActivity. */
public interface PurchaseComponent {
}
