package app.editor;

/** The activity component's injector for ColoringActivity. */
public interface ColoringActivityInjector extends app.callback.ColoringActivityInjector {
}
