package app.editor;

/** The activity component's injector for the video sharing screen. */
public interface EditorActivityInjector extends app.share.ShareVideoActivityInjector {
}
