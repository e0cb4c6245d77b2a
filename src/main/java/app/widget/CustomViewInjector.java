package app.widget;

/** Marks the component that injects the app's custom views. */
public interface CustomViewInjector {
}
