package app.subscribe;

/** Marks the component that injects SubscribeActivity. */
public interface SubscribeComponent {
}
