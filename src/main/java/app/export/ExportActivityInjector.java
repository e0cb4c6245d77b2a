package app.export;

/** The activity component's injector for ExportActivity. */
public interface ExportActivityInjector extends app.export.ExportComponent {
}
