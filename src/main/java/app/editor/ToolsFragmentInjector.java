package app.editor;

/** Marks the component that injects ToolsFragment. */
public interface ToolsFragmentInjector {
}
