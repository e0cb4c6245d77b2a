package app.dialogs;

// Marker interface
public interface EmptyMarker {
}
