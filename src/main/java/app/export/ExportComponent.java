package app.export;

/** Marks the component that injects ExportActivity. */
public interface ExportComponent {
}
