package app.export;

/** Marks the component that injects ExportFragment. */
public interface ExportFragmentInjector {
}
