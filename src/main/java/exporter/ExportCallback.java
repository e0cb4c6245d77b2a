package exporter;

/** Listener slot of the export view; the view keeps none. */
public interface ExportCallback {
}
