package app.share;

/** Marks the component that injects SplashActivity. */
public interface SplashComponent {
}
